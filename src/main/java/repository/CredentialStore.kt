/*
 * A class with no body whose constructor takes a ServiceModuleThree and a CredentialHandler.
 */
package repository

import app.network.endpoints.ServiceModuleThree
import handlers.CredentialHandler

class CredentialStore(serviceModuleThree: ServiceModuleThree, credentialHandler: CredentialHandler)
