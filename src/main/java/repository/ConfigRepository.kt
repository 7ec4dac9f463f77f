/*
 * Declares the config repository, built from config endpoints and config storage.
 */
package repository

import config.ConfigStorage
import endpoints.ConfigEndPoints

class ConfigRepository(endPoints: ConfigEndPoints, storage: ConfigStorage)
