/*
 * Takes a SecureStorage at construction but keeps no property or member.
 */
package app.config

import preferences.SecureStorage

class ConfigProvider(secure: SecureStorage)
