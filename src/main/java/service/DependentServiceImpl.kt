/*
 * A class with no body whose constructor takes a TokenModule and a PreferencesProvider.
 */
package service

import app.network.endpoints.TokenModule
import preferences.PreferencesProvider

class DependentServiceImpl(tokenModule: TokenModule, preferencesProvider: PreferencesProvider)
