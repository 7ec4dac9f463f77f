/*
 * Receives login endpoints and a login storage; holds no properties or methods.
 */
package app.di

import app.network.endpoints.LoginEndPoints
import user.LoginStorage

class LoginHandler(endPoints: LoginEndPoints, storage: LoginStorage)
