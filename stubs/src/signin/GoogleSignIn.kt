/*
 * Stand-in for Google Sign-In, a sign-in service that can't be had here. It signs in with the
 * Google account of the device (AccountManager, type com.google) and hands back the server auth
 * code for it, which the school backend's stand-in exchanges for an id token.
 */
package signin

import android.accounts.AccountManager
import android.content.Context

object GoogleSignIn {
    /** The server auth code of the device's Google account, or null when there is none. */
    fun serverAuthCode(context: Context): String? =
        AccountManager.get(context).getAccountsByType("com.google").firstOrNull()?.name
}
