/*
 * Holds a token reply; its data reads the JSON field access_token, and every field is nullable.
 */
package token

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    val status: String?,
    val log: String?,
    val datos: TokenData?
) {
    data class TokenData(@SerializedName("access_token") val accessToken: String?)
}
