/*
 * Declares a class with no body whose EndPointsW0 argument is never stored.
 */
package app.service

import app.network.endpoints.EndPointsW0

class TransferService(impl: EndPointsW0)
