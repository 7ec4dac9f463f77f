/*
 * Koin definition that builds an AccountRepository from the AccountEndPoints and AccountStorage
 * resolved by type.
 */
package app.di

import account.AccountStorage
import endpoints.AccountEndPoints
import org.koin.core.definition.Definition
import repository.AccountRepository

val AccountRepositoryDefinition: Definition<AccountRepository> = {
AccountRepository(get<AccountEndPoints>(), get<AccountStorage>())
}
