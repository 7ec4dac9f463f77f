/*
 * Receives a SecureStorage when built, yet stores it nowhere and has no members.
 */
package app.credentials

import preferences.SecureStorage

class CredentialStore(secure: SecureStorage)
