/*
 * Declares the journal presenter, built from journal endpoints and a journal repository.
 */
package presenter

import app.network.endpoints.JournalEndPoints
import journal.JournalRepository

class JournalPresenter(endPoints: JournalEndPoints, repository: JournalRepository)
