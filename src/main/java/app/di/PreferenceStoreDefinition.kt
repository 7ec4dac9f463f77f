/*
 * Koin definition that builds a PreferenceStore, which takes no dependencies.
 */
package app.di

import account.PreferenceStore
import org.koin.core.definition.Definition

val PreferenceStoreDefinition: Definition<PreferenceStore> = {
PreferenceStore()
}
