package courier

/** The answer to saving a draft (datos.publicacion) or uploading an attachment (datos.adjunto too). */
data class CourierSaveResult(val status: String?, val log: String?, val datos: Datos?) {
    data class Datos(val publicacion: String?, val adjunto: Int?)
}
