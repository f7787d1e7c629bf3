/*
 * Carries the outcome of an update check (download link, whether an update exists, whether it is
 * forced, and a title and body text) and passes it between Android components through a Parcel.
 * writeToParcel and the nested creator must handle the fields in the same order: one string, two
 * ints, then two strings.
 */
package com.md.playlet.core.model.bean.common

import android.os.Parcel
import android.os.Parcelable

data class CheckUpdateResultBean(
    val downloadUrl: String? = null,
    val forceUpdate: Boolean = false,
    val hasUpdate: Boolean = false,
    val title: String? = null,
    val content: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadUrl)
        // Parcel has no plain boolean write here, so each flag goes out as 1 or 0 and is read back
        // as true for any nonzero value.
        dest.writeInt(if (forceUpdate) 1 else 0)
        dest.writeInt(if (hasUpdate) 1 else 0)
        dest.writeString(title)
        dest.writeString(content)
    }

    class CheckUpdateResultBeanCreator : Parcelable.Creator<CheckUpdateResultBean> {
        override fun createFromParcel(parcel: Parcel): CheckUpdateResultBean {
            // Reads must follow the write order exactly; swapping two reads would silently assign
            // the wrong values.
            val downloadUrl = parcel.readString()
            val forceUpdate = parcel.readInt() != 0
            val hasUpdate = parcel.readInt() != 0
            val title = parcel.readString()
            val content = parcel.readString()
            return CheckUpdateResultBean(
                downloadUrl = downloadUrl,
                forceUpdate = forceUpdate,
                hasUpdate = hasUpdate,
                title = title,
                content = content
            )
        }
        override fun newArray(size: Int): Array<CheckUpdateResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CheckUpdateResultBeanCreator()
    }
}
