package welnerio

/** The link of an online class. */
data class ClassRoom(
    val status: String?,
    val log: String?,
    val datos: ClassRoomData?
) {
    data class ClassRoomData(val enlace: String?)
}
