/*
 * A Parcelable value holding app-open ad settings: the advertiser, the ad unit id, a close-button
 * flag and display timing limits. writeToParcel and ParcelCreator.createFromParcel must agree on
 * one field order, which differs from the constructor order. equals, hashCode and toString cover
 * all six properties, so instances behave as values.
 */
package com.md.playlet.core.model.bean.ad

import android.os.Parcel
import android.os.Parcelable

/**
 * App open advertisement entity class
 */
class AppOpenAdBean(
    val advertiser: Int = 0,
    private val displayDuration: Int = 0,
    val maxDisplayTimes: Int = 0,
    val splashDisplayInterval: Int = 0,
    val adUnitId: String? = null,
    private val closeButton: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in the order createFromParcel reads them back, with adUnitId second. The
     * Boolean is stored as an Int: 1 for true, 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advertiser)
        dest.writeString(adUnitId)
        dest.writeInt (if (closeButton) 1 else 0)
        dest.writeInt(displayDuration)
        dest.writeInt(maxDisplayTimes)
        dest.writeInt(splashDisplayInterval)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppOpenAdBean) return false

        if (advertiser != other.advertiser) return false
        if (adUnitId != other.adUnitId) return false
        if (closeButton != other.closeButton) return false
        if (displayDuration != other.displayDuration) return false
        if (maxDisplayTimes != other.maxDisplayTimes) return false
        if (splashDisplayInterval != other.splashDisplayInterval) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same six fields equals compares, so equal beans
     * hash alike. A null adUnitId contributes 0.
     */
    override fun hashCode(): Int {
        var result = advertiser
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + closeButton.hashCode()
        result = 31 * result + displayDuration
        result = 31 * result + maxDisplayTimes
        result = 31 * result + splashDisplayInterval
        return result
    }

    override fun toString(): String {
        return "AppOpenAdBean(advertiser=$advertiser, adUnitId=$adUnitId, closeButton=$closeButton, displayDuration=$displayDuration, maxDisplayTimes=$maxDisplayTimes, splashDisplayInterval=$splashDisplayInterval)"
    }

    class ParcelCreator : Parcelable.Creator<AppOpenAdBean> {
        override fun createFromParcel(parcel: Parcel): AppOpenAdBean {
            val advertiser = parcel.readInt()
            val adUnitId: String? = parcel.readString()
            // Any nonzero Int reads back as true, matching the 1 or 0 written in writeToParcel.
            val closeButton = parcel.readInt() != 0
            val displayDuration = parcel.readInt()
            val maxDisplayTimes = parcel.readInt()
            val splashDisplayInterval = parcel.readInt()
            // Passes the arguments positionally in constructor order, not parcel order, so
            // displayDuration is second here.
            return AppOpenAdBean(advertiser,displayDuration, maxDisplayTimes,splashDisplayInterval,adUnitId, closeButton)
        }

        override fun newArray(size: Int): Array<AppOpenAdBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppOpenAdBean> = ParcelCreator()
    }
}
