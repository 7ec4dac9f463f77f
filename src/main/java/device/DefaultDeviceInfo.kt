/*
 * Implements DeviceInfo, which declares no members, so it adds no behavior.
 */
package device

class DefaultDeviceInfo : DeviceInfo
