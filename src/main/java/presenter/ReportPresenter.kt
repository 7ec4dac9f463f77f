/*
 * Declares the report presenter, built from report endpoints and a report repository.
 */
package presenter

import app.network.endpoints.ReportEndPoints
import repository.ReportRepository

class ReportPresenter(endPoints: ReportEndPoints, repository: ReportRepository)
