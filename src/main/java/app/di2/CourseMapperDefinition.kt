/*
 * Koin definition that returns a new CourseMapperImpl. The mapper takes no dependencies, so the
 * scope and parameters are never consulted.
 */
package app.di2

import course.mapping.CourseMapper
import course.mapping.CourseMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourseMapperDefinition : (Scope, DefinitionParameters) -> CourseMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseMapper =
        CourseMapperImpl()
}
