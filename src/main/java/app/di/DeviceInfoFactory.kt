/*
 * Gives Koin a new DefaultDeviceInfo exposed as DeviceInfo; the scope and definition parameters
 * are not read.
 */
package app.di

import device.DefaultDeviceInfo
import device.DeviceInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceInfoFactory : (Scope, DefinitionParameters) -> DeviceInfo {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeviceInfo {
        return DefaultDeviceInfo()
    }
}
