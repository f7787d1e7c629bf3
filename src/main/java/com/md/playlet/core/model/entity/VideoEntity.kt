/*
 * Holds one chapter of a series with series-level flags, like and comment counts and a saved play
 * progress, and passes it between Android components as a Parcelable. A Parcel carries no field
 * names, so writeToParcel and CREATOR must handle the same sixteen values in the same order.
 * equals and hashCode cover every constructor property.
 */
package com.md.playlet.core.model.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoEntity(
    @JvmField val seriesId: Long = 0,
    @JvmField val seriesName: String? = null,
    @JvmField val seriesCount: Int = 0,
    @JvmField val isCollect: Boolean = false,
    @JvmField val openBarrage: Boolean = false,
    @JvmField val chapterId: Long = 0L,
    @JvmField val chapterName: String? = null,
    @JvmField val chapterCover: String? = null,
    @JvmField val playUrl: String? = null,
    @JvmField val subtitleUrl: String? = null,
    @JvmField val isHorizontal: Boolean = false,
    @JvmField val isLike: Boolean = false,
    @JvmField val likeCount: Int = 0,
    @JvmField val commentCount: Int = 0,
    @JvmField val playProgress: Long = 0,
    @JvmField val transPosition: Int = 0
) : Parcelable {

    /**
     * Checks identity first, then rejects any non-VideoEntity, then compares the sixteen
     * properties in declaration order and returns false at the first mismatch. Strings compare by
     * value, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEntity) return false
        if (seriesId != other.seriesId) return false
        if (seriesName != other.seriesName) return false
        if (seriesCount != other.seriesCount) return false
        if (isCollect != other.isCollect) return false
        if (openBarrage != other.openBarrage) return false
        if (chapterId != other.chapterId) return false
        if (chapterName != other.chapterName) return false
        if (chapterCover != other.chapterCover) return false
        if (playUrl != other.playUrl) return false
        if (subtitleUrl != other.subtitleUrl) return false
        if (isHorizontal != other.isHorizontal) return false
        if (isLike != other.isLike) return false
        if (likeCount != other.likeCount) return false
        if (commentCount != other.commentCount) return false
        if (playProgress != other.playProgress) return false
        if (transPosition != other.transPosition) return false

        return true
    }

    /**
     * Folds each property into a running total, multiplying by 31 before each addition; null
     * strings add 0 and Int properties add directly. A property compared in equals but left out
     * here could give equal entities different hashes.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + seriesCount
        result = 31 * result + isCollect.hashCode()
        result = 31 * result + openBarrage.hashCode()
        result = 31 * result + chapterId.hashCode()
        result = 31 * result + (chapterName?.hashCode() ?: 0)
        result = 31 * result + (chapterCover?.hashCode() ?: 0)
        result = 31 * result + (playUrl?.hashCode() ?: 0)
        result = 31 * result + (subtitleUrl?.hashCode() ?: 0)
        result = 31 * result + isHorizontal.hashCode()
        result = 31 * result + isLike.hashCode()
        result = 31 * result + likeCount
        result = 31 * result + commentCount
        result = 31 * result + playProgress.hashCode()
        result = 31 * result + transPosition
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints, and strings go through writeString, which also carries null;
     * flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seriesId)
        parcel.writeString(seriesName)
        parcel.writeInt(seriesCount)
        parcel.writeInt(if (isCollect) 1 else 0)
        parcel.writeInt(if (openBarrage) 1 else 0)
        parcel.writeLong(chapterId)
        parcel.writeString(chapterName)
        parcel.writeString(chapterCover)
        parcel.writeString(playUrl)
        parcel.writeString(subtitleUrl)
        parcel.writeInt(if (isHorizontal) 1 else 0)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        parcel.writeLong(playProgress)
        parcel.writeInt(transPosition)
    }

    /**
     * The name CREATOR makes Kotlin emit the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<VideoEntity> {
        /**
         * Reads positionally into the constructor, so the argument order must match writeToParcel
         * exactly. Any non-zero int becomes true, so a 1 written for isLike reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): VideoEntity {
            return VideoEntity(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<VideoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
