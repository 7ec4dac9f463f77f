/*
 * Constructed with send endpoints and a network handler; has no members.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.CourierSendEndPoints

class CourierSendHandler(endPoints: CourierSendEndPoints, networkHandler: NetworkHandler)
