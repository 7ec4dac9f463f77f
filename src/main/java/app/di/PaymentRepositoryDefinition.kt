/*
 * Koin definition that builds a PaymentRepository from the PaymentEndPoints and PaymentStorage
 * resolved by type.
 */
package app.di

import endpoints.PaymentEndPoints
import org.koin.core.definition.Definition
import payment.PaymentStorage
import repository.PaymentRepository

val PaymentRepositoryDefinition: Definition<PaymentRepository> = {
PaymentRepository(get<PaymentEndPoints>(), get<PaymentStorage>())
}
