/*
 * Koin definition that builds a ProfileCache, which takes no dependencies.
 */
package app.di

import org.koin.core.definition.Definition
import user.ProfileCache

val ProfileCacheDefinition: Definition<ProfileCache> = {
ProfileCache()
}
