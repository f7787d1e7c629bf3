/*
 * Bundles the inputs for a comment or reply action on a chapter into a Parcelable. The writer and
 * CommentParamsCreator share a fixed field sequence. The nullable commentId is sent behind a
 * presence marker, so both null and a real id survive the round trip. Any new field has to go at
 * the same position in both.
 */
package com.md.playlet.core.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CommentParams(
    val chapterId: Long = 0,
    val commentId: Long? = null,
    val userName: String? = null,
    val userId: Long = 0,
    val content: String? = null,
    val index: Int = 0,
    val type: Int = 0,
    val hasChildren: Boolean = false,
    val fromReplyMessage: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentParams> = CommentParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chapterId)
        // A primitive long cannot hold null, so a 1 marker goes in front of the id and a lone 0
        // stands for null; commentId = 42 writes 1 then 42, while null writes only 0.
        commentId?.let {
            dest.writeInt(1)
            dest.writeLong(commentId)
        } ?: dest.writeInt(0)
        dest.writeString(userName)
        dest.writeLong(userId)
        dest.writeString(content)
        dest.writeInt(index)
        dest.writeInt(type)
        dest.writeInt(if (hasChildren) 1 else 0)
        dest.writeInt(if (fromReplyMessage) 1 else 0)
    }

    class CommentParamsCreator : Parcelable.Creator<CommentParams> {
        override fun createFromParcel(parcel: Parcel): CommentParams {
            val chapterId = parcel.readLong()
            // The marker is read first, and the following long is consumed only when the marker is
            // nonzero, which keeps every later read aligned.
            val commentId = if (parcel.readInt() != 0) parcel.readLong() else null
            val userName = parcel.readString()
            val userId = parcel.readLong()
            val content = parcel.readString()
            val index = parcel.readInt()
            val type = parcel.readInt()
            val hasChildren = parcel.readInt() != 0
            val fromReplyMessage = parcel.readInt() != 0
            return CommentParams(
                chapterId = chapterId,
                commentId = commentId,
                userName = userName,
                userId = userId,
                content = content,
                index = index,
                type = type,
                hasChildren = hasChildren,
                fromReplyMessage = fromReplyMessage
            )
        }

        override fun newArray(size: Int): Array<CommentParams?> {
            return arrayOfNulls(size)
        }
    }
}
