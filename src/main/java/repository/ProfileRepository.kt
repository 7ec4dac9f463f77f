/*
 * A class with no body whose constructor takes profile endpoints, a local source and
 * SecureStorage.
 */
package repository

import app.network.endpoints.ProfileEndPoints
import local.ProfileLocalSource
import preferences.SecureStorage

class ProfileRepository(endPoints: ProfileEndPoints, localSource: ProfileLocalSource, secure: SecureStorage)
