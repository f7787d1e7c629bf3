/*
 * A profile tab entry with a title and a position, parcelled as title and then position.
 */
package com.md.playlet.core.model.entity

import android.os.Parcel
import android.os.Parcelable

data class MineTab(
    val title: String? = null,
    val position: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns just the title so the tab can be shown directly as text, with an empty string when
     * the title is null.
     */
    override fun toString(): String {
        return title ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(position)
    }

    class MineTabCreator : Parcelable.Creator<MineTab> {
        override fun createFromParcel(parcel: Parcel): MineTab {
            val title = parcel.readString()
            val position = parcel.readInt()
            return MineTab(title, position)
        }

        override fun newArray(size: Int): Array<MineTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MineTab> = MineTabCreator()
    }
}
