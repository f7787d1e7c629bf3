/*
 * Moves a banner slot's position and ad flag through a Parcel as two ints, read back by its
 * creator in the same order. It passes nothing to the parent constructor, so the inherited
 * recommend-config fields keep their defaults and are not written.
 */
package com.md.playlet.core.model.bean.theater

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: Banner广告配置
 */
data class BannerBean(
    val position: Int = 0,
    val isAdView: Boolean = false
) : RecommendConfigBean() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isAdView) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerBean> = BannerBeanCreator()
    }

    class BannerBeanCreator : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean = BannerBean(
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BannerBean?> = arrayOfNulls(size)
    }
}
