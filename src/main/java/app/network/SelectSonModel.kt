package app.network

import login.LoginSon

/** The children of a family, as the sign-in answer lists them. */
data class SelectSonModel(
    val status: String?,
    val log: String?,
    val datos: List<LoginSon>?
)
