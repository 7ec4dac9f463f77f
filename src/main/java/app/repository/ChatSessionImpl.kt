package app.repository

import app.network.endpoints.EditHomeworkEndPoints
import app.settings.ChatSettings

class ChatSessionImpl(endPoints: EditHomeworkEndPoints, settings: ChatSettings)
