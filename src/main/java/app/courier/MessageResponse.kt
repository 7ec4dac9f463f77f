/*
 * Gson model for one entry of CourierResponse's mensajes list, with every field a nullable string.
 */
package app.courier

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key named in its SerializedName, so urlFotoUsuario reads
 * url_foto_usuario. A key missing from the JSON leaves its property null. Values stay raw strings,
 * since this class does no parsing.
 */
data class MessageResponse(

    @SerializedName("etiqueta")
    val etiqueta:String?,
    @SerializedName("leido")
    val leido:String?,
    @SerializedName("marca")
    val marca:String?,
    @SerializedName("feclec")
    val feclec:String?,
    @SerializedName("publicacion")

    val publicacion:String?,
    @SerializedName("titulo")
    val titulo:String?,
    @SerializedName("texto")
    val texto:String?,
    @SerializedName("fecpub")
    val fecpub:String?,
    @SerializedName("importancia")
    val importancia:String?,
    @SerializedName("adjunto")
    val adjunto:String?,
    @SerializedName("usuario")
    val usuario:String?,
    @SerializedName("fecreg")
    val fecreg:String?,
    @SerializedName("fecmod")
    val fecmod:String?,
    @SerializedName("nombre")
    val nombre:String?,
    @SerializedName("url_foto_usuario")
    val urlFotoUsuario:String?
)
