/*
 * Declares the overview presenter, built from overview endpoints and an overview repository.
 */
package presenter

import app.network.endpoints.OverviewEndPoints
import overview.OverviewRepository

class OverviewPresenter(endPoints: OverviewEndPoints, repository: OverviewRepository)
