/*
 * Declares the account repository, built from account endpoints and account storage.
 */
package repository

import account.AccountStorage
import endpoints.AccountEndPoints

class AccountRepository(endPoints: AccountEndPoints, storage: AccountStorage)
