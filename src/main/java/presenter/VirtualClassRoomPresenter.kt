/*
 * Declares the virtual classroom presenter, built from DorneTec endpoints and a DorneTec
 * repository.
 */
package presenter

import app.network.endpoints.DorneTecEndPoints
import dornetec.DorneTecRepository

class VirtualClassRoomPresenter(endPoints: DorneTecEndPoints, repository: DorneTecRepository)
