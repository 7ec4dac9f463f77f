/*
 * Parcels a mail row as fourteen strings in constructor order followed by selected as an int, and
 * createFromParcel reads them back the same way. The companion also offers invoke, so a draft can
 * be built as EmailView(...) from a different set of fifteen arguments.
 */
package pe.com.priririo.cubicol.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of a mail folder. read is "S" once the message was opened; borderColor must parse as a
 * colour.
 */
data class EmailView(
    val id: String?,
    val label: String?,
    var read: String?,
    val marca: String?,
    val feclec: String?,
    val titulo: String?,
    val texto: String?,
    val fecpub: String?,
    val importancia: String?,
    val adjunto: String?,
    val usuario: String?,
    val nombre: String?,
    val urlFoto: String?,
    val borderColor: String?,
    val selected: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Adding or moving a string field means changing this list, the count of 14 and the
        // indices in createFromParcel together.
        listOf(id, label, read, marca, feclec, titulo, texto, fecpub, importancia, adjunto, usuario, nombre, urlFoto, borderColor)
            .forEach { parcel.writeString(it) }
        // Stored as 1 or 0, and read back as true only for 1.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * invoke maps mensaje to texto, fechaCreacion to fecpub, idUsuario to usuario, nombreUsuario
     * to nombre and habilitado to selected. It sets borderColor to "#FFFFFF", which parses as a
     * colour, and leaves the other strings blank.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailView> {
            override fun createFromParcel(parcel: Parcel): EmailView {
                // Reads exactly fourteen strings before the int, matching the write.
                val s = List(14) { parcel.readString() }
                return EmailView(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], parcel.readInt() == 1)
            }

            override fun newArray(size: Int): Array<EmailView?> = arrayOfNulls(size)
        }

        /** A new message's blank draft, named as the main screen builds it: the author is usuario. */
        operator fun invoke(
            id: String?,
            idUsuario: String?,
            perfil: String?,
            nombreUsuarioOriginal: String?,
            nombreUsuario: String?,
            correoOriginal: String?,
            contenidoOriginal: String?,
            correo: String?,
            contenido: String?,
            fechaCreacion: String?,
            fechaModificacion: String?,
            responsable: String?,
            estadoAccion: String?,
            mensaje: String?,
            habilitado: Boolean
        ): EmailView = EmailView(id, "", "", "", "", "", mensaje, fechaCreacion, "", "", idUsuario, nombreUsuario, "", "#FFFFFF", habilitado)
    }
}
