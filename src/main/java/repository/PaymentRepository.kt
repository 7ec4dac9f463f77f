/*
 * A class with no body whose constructor takes PaymentEndPoints and PaymentStorage.
 */
package repository

import endpoints.PaymentEndPoints
import payment.PaymentStorage

class PaymentRepository(endPoints: PaymentEndPoints, storage: PaymentStorage)
