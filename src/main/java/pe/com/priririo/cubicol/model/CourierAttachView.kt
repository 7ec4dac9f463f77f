/*
 * Written to and read from a Parcel by hand, so writeToParcel and createFromParcel must keep the
 * same order: name, bytes, preview, preview_url.
 */
package pe.com.priririo.cubicol.model

import android.os.Parcel
import android.os.Parcelable

/** An attachment of an opened message; preview_url is its file's path, which downloads it. */
data class CourierAttachView(val name: String?, val bytes: String?, val preview: Boolean?, val preview_url: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bytes)
        // writeValue stores a null preview as null, and readValue cast to Boolean? restores it,
        // like writeString does for the strings.
        parcel.writeValue(preview)
        parcel.writeString(preview_url)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR puts a static CREATOR field on the class, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<CourierAttachView> {
        override fun createFromParcel(parcel: Parcel) = CourierAttachView(
            parcel.readString(), parcel.readString(), parcel.readValue(Boolean::class.java.classLoader) as Boolean?, parcel.readString()
        )

        override fun newArray(size: Int): Array<CourierAttachView?> = arrayOfNulls(size)
    }
}
