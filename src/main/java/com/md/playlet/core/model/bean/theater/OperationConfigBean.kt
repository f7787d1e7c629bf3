/*
 * Bundles optional app-open ad configs and an optional recommend config for Parcel transfer. The
 * creator reads the fields in exactly the order the writer emits them.
 */
package com.md.playlet.core.model.bean.theater

import android.os.Parcel
import android.os.Parcelable
import com.md.playlet.core.model.bean.ad.AppOpenAdBean

/**
 * Description: 运营配置实体类
 */
data class OperationConfigBean(
    val adConfigs: List<AppOpenAdBean>? = null,
    val recommendConfig: RecommendConfigBean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 flag, while an empty list writes 1 and a count of 0, so
        // the two stay distinct after reading.
        adConfigs?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { bean ->
                bean.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeParcelable(recommendConfig, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationConfigBean> = OperationConfigBeanCreator()
    }

    class OperationConfigBeanCreator : Parcelable.Creator<OperationConfigBean> {
        override fun createFromParcel(parcel: Parcel): OperationConfigBean {
            val adConfigs = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<AppOpenAdBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // Entries are written inline without class names, so AppOpenAdBean's
                        // creator must consume exactly what its writeToParcel produced.
                        add(AppOpenAdBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // writeParcelable stored the class name, so a BannerBean held here is rebuilt by its
            // own creator, and a null recommend config comes back as null.
            return OperationConfigBean(
                adConfigs,
                parcel.readParcelable(OperationConfigBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OperationConfigBean?> = arrayOfNulls(size)
    }
}
