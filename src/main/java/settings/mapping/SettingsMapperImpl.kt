/*
 * A class with no body that implements SettingsMapper and takes SecureStorage in its constructor.
 */
package settings.mapping

import preferences.SecureStorage

class SettingsMapperImpl(secure: SecureStorage) : SettingsMapper
