/*
 * Koin definition that returns a new NotificationMapperImpl without resolving anything from the
 * scope. The parameters argument is unused.
 */
package app.di2

import notification.mapping.NotificationMapper
import notification.mapping.NotificationMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationMapperDefinition : (Scope, DefinitionParameters) -> NotificationMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationMapper =
        NotificationMapperImpl()
}
