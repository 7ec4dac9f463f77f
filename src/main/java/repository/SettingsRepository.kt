/*
 * A class with no body whose constructor takes SettingsEndpoints and a SettingsHandler.
 */
package repository

import app.network.endpoints.SettingsEndpoints
import handlers.SettingsHandler

class SettingsRepository(endpoints: SettingsEndpoints, settingsHandler: SettingsHandler)
