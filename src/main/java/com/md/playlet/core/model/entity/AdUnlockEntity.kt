/*
 * Carries the data for unlocking a chapter through an ad, as a Parcelable. writeToParcel and
 * AdUnlockEntityCreator must handle the eight fields in the same order, so a new constructor field
 * needs a matching write and read at the same position. The var fields can be filled in after
 * construction, and their current values travel with the object.
 */
package com.md.playlet.core.model.entity

import android.os.Parcel
import android.os.Parcelable

data class AdUnlockEntity(
    val chapterId: Long,
    val position: Int,
    val chapterName: String?,
    var sessionId: String? = null,
    var content: String? = null,
    var playUrl: String? = null,
    var expireTime: Long = 0,
    val fromDialog: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdUnlockEntity> = AdUnlockEntityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chapterId)
        dest.writeInt(position)
        dest.writeString(chapterName)
        dest.writeString(sessionId)
        dest.writeString(content)
        dest.writeString(playUrl)
        dest.writeLong(expireTime)
        // The flag is written as an int, 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (fromDialog) 1 else 0)
    }

    class AdUnlockEntityCreator : Parcelable.Creator<AdUnlockEntity> {
        override fun createFromParcel(parcel: Parcel): AdUnlockEntity {
            val chapterId = parcel.readLong()
            val position = parcel.readInt()
            val chapterName = parcel.readString()
            val sessionId = parcel.readString()
            val content = parcel.readString()
            val playUrl = parcel.readString()
            val expireTime = parcel.readLong()
            val fromDialog = parcel.readInt() != 0
            return AdUnlockEntity(
                chapterId = chapterId,
                position = position,
                chapterName = chapterName,
                sessionId = sessionId,
                content = content,
                playUrl = playUrl,
                expireTime = expireTime,
                fromDialog = fromDialog
            )
        }

        override fun newArray(size: Int): Array<AdUnlockEntity?> {
            return arrayOfNulls(size)
        }
    }
}
