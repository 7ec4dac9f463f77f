/*
 * Koin definition that builds an ExtraStorage, which takes no dependencies.
 */
package app.di

import extra.ExtraStorage
import org.koin.core.definition.Definition

val ExtraStorageDefinition: Definition<ExtraStorage> = {
ExtraStorage()
}
