/*
 * Parcels its one nullable string and reads it back through the companion named CREATOR.
 */
package pe.com.priririo.cubicol.model

import android.os.Parcel
import android.os.Parcelable

/** A recipient of a message, by user. */
data class CourierUserMessageView(val usuario: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(usuario)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourierUserMessageView> {
        override fun createFromParcel(parcel: Parcel) = CourierUserMessageView(parcel.readString())

        override fun newArray(size: Int): Array<CourierUserMessageView?> = arrayOfNulls(size)
    }
}
