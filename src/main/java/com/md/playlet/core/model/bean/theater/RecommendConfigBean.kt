/*
 * Holds a recommended series' landing and display settings and moves them through a Parcel field
 * by field. The creator's argument order mirrors the write order, and BannerBean supplies its own
 * writer and creator with a different layout.
 */
package com.md.playlet.core.model.bean.theater

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Description: 推荐视频配置实体类
 */
open class RecommendConfigBean(
    val seriesId: Long = 0,
    val chapterId: Long? = null,
    val cover: String? = null,
    val landingPageType: Int = 0,
    val landingPageUrl: String? = null,
    val duration: Long = 0,
    val showSkipButton: Boolean = false
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seriesId)
        // The nullable chapter id is written as a 1 or 0 flag, followed by the long only when it
        // is present. The reader checks the flag before it reads the long.
        chapterId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // writeString and readString both accept null, so the cover and the landing URL need no
        // presence flag.
        dest.writeString(cover)
        dest.writeInt(landingPageType)
        dest.writeString(landingPageUrl)
        dest.writeLong(duration)
        dest.writeInt(if (showSkipButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendConfigBean> = RecommendConfigBeanCreator()
    }

    class RecommendConfigBeanCreator : Parcelable.Creator<RecommendConfigBean> {
        override fun createFromParcel(parcel: Parcel): RecommendConfigBean = RecommendConfigBean(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RecommendConfigBean?> = arrayOfNulls(size)
    }
}
