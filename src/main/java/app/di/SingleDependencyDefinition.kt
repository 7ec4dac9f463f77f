/*
 * Builds a SingleDependencyServiceImpl for Koin from the scope passed in.
 */
package app.di

import source.IDownloadRecordCREndPoints
import org.koin.core.scope.Scope
import service.SingleDependencyServiceImpl
import org.koin.core.parameter.DefinitionParameters

internal object SingleDependencyDefinition :
    Function2<Scope, DefinitionParameters, SingleDependencyServiceImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SingleDependencyServiceImpl {
        // The lookup is by interface type, so whatever implementation the scope binds to
        // IDownloadRecordCREndPoints is injected.
        return SingleDependencyServiceImpl(
            downloadRecordCrEndPoints = p1.get(clazz = IDownloadRecordCREndPoints::class)
        )
    }
}
