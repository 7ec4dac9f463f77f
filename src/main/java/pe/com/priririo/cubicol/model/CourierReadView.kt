/*
 * Parcels an opened message by hand in a fixed order: the three recipient lists, then the five
 * strings, then the attachments. createFromParcel reads back in that same order, so the two
 * methods must change together.
 */
package pe.com.priririo.cubicol.model

import android.os.Parcel
import android.os.Parcelable

/** An opened message: message is its HTML body, messageStr the same as plain text. */
data class CourierReadView(
    val para: List<CourierUserMessageView>?,
    val cc: List<CourierUserMessageView>?,
    val cco: List<CourierUserMessageView>?,
    val message: String?,
    val messageStr: String?,
    val sender: String?,
    val subject: String?,
    val date: String?,
    val attachments: List<CourierAttachView>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList stores a null list as a marker, and createTypedArrayList returns null for
        // it, so null lists survive the round trip.
        parcel.writeTypedList(para)
        parcel.writeTypedList(cc)
        parcel.writeTypedList(cco)
        listOf(message, messageStr, sender, subject, date).forEach { parcel.writeString(it) }
        parcel.writeTypedList(attachments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourierReadView> {
        override fun createFromParcel(parcel: Parcel): CourierReadView {
            val para = parcel.createTypedArrayList(CourierUserMessageView)
            val cc = parcel.createTypedArrayList(CourierUserMessageView)
            val cco = parcel.createTypedArrayList(CourierUserMessageView)
            // The five strings come back in write order: s[0] message, s[1] messageStr, s[2]
            // sender, s[3] subject, s[4] date.
            val s = List(5) { parcel.readString() }
            // Attachments are read last because they were written last.
            return CourierReadView(para, cc, cco, s[0], s[1], s[2], s[3], s[4], parcel.createTypedArrayList(CourierAttachView))
        }

        override fun newArray(size: Int): Array<CourierReadView?> = arrayOfNulls(size)
    }
}
