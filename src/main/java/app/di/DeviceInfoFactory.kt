package app.di

import device.DefaultDeviceInfo
import device.DeviceInfo

object DeviceInfoFactory : (cd.b_2, zc.a_2) -> DeviceInfo {
    /**
     * DeviceInfo always resolves to DefaultDeviceInfo; the params argument is not read.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): DeviceInfo {
        return DefaultDeviceInfo()
    }
}
