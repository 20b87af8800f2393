/*
 * Describes one media resource by id, name, duration, URI, modified time and a selection flag, and
 * makes it Parcelable. writeToParcel writes these six values in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package com.gallalor.smbfds.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * ResourcesBean
 */
data class ResourcesBean(
    val id: Long,
    val name: String,
    val duration: Long,
    val uri: Uri,
    var modifiedTime: Long = 0L,
    var isSelect: Boolean = false
) : Parcelable {

    /**
     * This is never written to the parcel, so after a round trip through createFromParcel it is
     * null.
     */
    var file: File? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(duration)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(modifiedTime)
        // The Boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourcesBean> {
        override fun createFromParcel(parcel: Parcel): ResourcesBean {
            // The reads must follow writeToParcel's order exactly, and the !! makes a null name or
            // URI throw.
            return ResourcesBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readParcelable(ResourcesBean::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResourcesBean?> {
            return arrayOfNulls(size)
        }
    }
}
