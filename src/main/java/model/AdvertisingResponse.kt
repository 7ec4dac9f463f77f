/*
 * Models the advertising answer; every field, the nested ones included, may be null.
 */
package model

data class AdvertisingResponse(
    val status: String?,
    val log: String?,
    val datos: Advertising?
) {
    data class Advertising(
        val vigente: Boolean?,
        val url: String?,
        val type: String?
    )
}
