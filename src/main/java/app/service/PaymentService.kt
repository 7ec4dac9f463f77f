/*
 * Takes IAdvertisingEndPoints and a JsonSerializer but stores neither; the class has no members.
 */
package app.service

import app.json.JsonSerializer
import source.IAdvertisingEndPoints

class PaymentService(http: IAdvertisingEndPoints, json: JsonSerializer)
