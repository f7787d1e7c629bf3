/*
 * Carries what a payment flow needs for a series, a single chapter or a batch of chapters, as a
 * Parcelable. writeToParcel and PayInfoCreator share one field order. Presence markers go in front
 * of the nullable chapterId and chapterIds, so null stays distinct from zero and from an empty
 * list.
 */
package com.md.playlet.core.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PayInfo(
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val chapterId: Long? = null,
    val chapterName: String? = null,
    val price: Int = 0,
    val totalPrice: Int = 0,
    val type: Int = 0,
    val payPosition: Int = 0,
    val batchPayDesc: String? = null,
    val chapterIds: List<Long>? = null,
    val fromDialog: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayInfo> = PayInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seriesId)
        dest.writeString(seriesName)
        // Same marker scheme as the list below: 1 and then the id when present, or a single 0 when
        // null.
        chapterId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(chapterName)
        dest.writeInt(price)
        dest.writeInt(totalPrice)
        dest.writeInt(type)
        dest.writeInt(payPosition)
        dest.writeString(batchPayDesc)
        // A list is written as marker 1, then its size, then each id; chapterIds = [5, 9] writes
        // 1, 2, 5, 9, while null writes only 0 and an empty list writes 1, 0.
        chapterIds?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { id ->
                dest.writeLong(id)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(if (fromDialog) 1 else 0)
    }

    class PayInfoCreator : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            val seriesId = parcel.readLong()
            val seriesName = parcel.readString()
            val hasChapterId = parcel.readInt() != 0
            val chapterId = if (hasChapterId) parcel.readLong() else null
            val chapterName = parcel.readString()
            val price = parcel.readInt()
            val totalPrice = parcel.readInt()
            val type = parcel.readInt()
            val payPosition = parcel.readInt()
            val batchPayDesc = parcel.readString()
            val hasChapterIds = parcel.readInt() != 0
            val chapterIds = if (hasChapterIds) {
                val size = parcel.readInt()
                // The size read back presizes the list, and repeat consumes exactly that many
                // longs, so fromDialog is then read from the right slot.
                val list = ArrayList<Long>(size)
                repeat(size) {
                    list.add(parcel.readLong())
                }
                list
            } else null
            val fromDialog = parcel.readInt() != 0
            return PayInfo(
                seriesId = seriesId,
                seriesName = seriesName,
                chapterId = chapterId,
                chapterName = chapterName,
                price = price,
                totalPrice = totalPrice,
                type = type,
                payPosition = payPosition,
                batchPayDesc = batchPayDesc,
                chapterIds = chapterIds,
                fromDialog = fromDialog,
            )
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
