package app.di

import app.network.endpoints.CourierDeleteAttachEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object CourierDeleteAttachEndPointsDefinition: (Scope, DefinitionParameters) -> CourierDeleteAttachEndPoints {
    override fun invoke(scope: Scope, params: DefinitionParameters): CourierDeleteAttachEndPoints {
        // retrofit must resolve from the "SERVICE"-named binding, and Koin throws if it is missing;
        // networkHandler is looked up by type only.
        return CourierDeleteAttachEndPoints.CourierDeleteAttachEndPointsImpl(
            retrofit = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            networkHandler = scope.get(),
        )
    }
}
