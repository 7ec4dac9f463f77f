/*
 * A class with no body whose constructor takes SecureStorage.
 */
package securedata

import preferences.SecureStorage

class SecureStorageRepository(secure: SecureStorage)
