package pe.com.priririo.cubicol.model

/** A contact or recipient of a message being written; typed text fills user and name alike. */
data class CourierContactsView(val user: String, val name: String, val profile: String, val email: String)
