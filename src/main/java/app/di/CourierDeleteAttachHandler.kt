/*
 * Takes delete-attachment endpoints and a network handler but stores neither.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.CourierDeleteAttachEndPoints

class CourierDeleteAttachHandler(endPoints: CourierDeleteAttachEndPoints, networkHandler: NetworkHandler)
