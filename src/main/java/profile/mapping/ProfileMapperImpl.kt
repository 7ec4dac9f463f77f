/*
 * Declares the profile mapper implementation, which is built from the session's stored settings.
 */
package profile.mapping

import preferences.SecureStorage

class ProfileMapperImpl(secure: SecureStorage) : ProfileMapper
