/*
 * Koin definition that builds a LanguageStorage, which takes no dependencies.
 */
package app.di

import language.LanguageStorage
import org.koin.core.definition.Definition

val LanguageStorageDefinition: Definition<LanguageStorage> = {
LanguageStorage()
}
