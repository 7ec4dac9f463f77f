/*
 * Declares the profile view model, which is built from the session's stored settings.
 */
package profile

import preferences.SecureStorage

class ProfileViewModel(secure: SecureStorage)
