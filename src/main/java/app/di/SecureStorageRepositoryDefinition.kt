/*
 * Koin definition that wraps the SecureStorage resolved by type in a SecureStorageRepository.
 */
package app.di

import org.koin.core.definition.Definition
import preferences.SecureStorage
import securedata.SecureStorageRepository

val SecureStorageRepositoryDefinition: Definition<SecureStorageRepository> = {
SecureStorageRepository(get<SecureStorage>())
}
