/*
 * Describes an image crop request: aspect ratio, output size, circle overlay, output format, and
 * source and target Uris. It passes between components as a Parcelable. writeToParcel and
 * CropParamsCreator walk the fields in the same order; the enum goes across as its name and the
 * Uris as nested Parcelables.
 */
package com.md.playlet.core.model.entity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange

data class CropParams(
    val aspectX: Float = 1F,
    val aspectY: Float = 1F,
    @IntRange(from = 10, to = 1280) val outputX: Int = 300,
    @IntRange(from = 10, to = 2800) val outputY: Int = 300,
    val showCircleLayer: Boolean = false,
    val outputFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val outputUri: Uri? = null,
    var uri: Uri? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropParams> = CropParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(aspectX)
        dest.writeFloat(aspectY)
        dest.writeInt(outputX)
        dest.writeInt(outputY)
        dest.writeInt(if (showCircleLayer) 1 else 0)
        // Written by name, so the reader can rebuild the enum with valueOf, which throws if the
        // name matches no CompressFormat constant.
        dest.writeString(outputFormat.name)
        dest.writeParcelable(outputUri, flags)
        dest.writeParcelable(uri, flags)
    }

    @Suppress("DEPRECATION")
    class CropParamsCreator : Parcelable.Creator<CropParams> {

        override fun createFromParcel(parcel: Parcel): CropParams {
            val aspectX = parcel.readFloat()
            val aspectY = parcel.readFloat()
            val outputX = parcel.readInt()
            val outputY = parcel.readInt()
            val showCircleLayer = parcel.readInt() != 0
            val outputFormat = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
            // The class loader of CropParams is passed so the nested Uri can be unparcelled; a
            // null Uri written above comes back as null.
            val outputUri: Uri? = parcel.readParcelable(CropParams::class.java.classLoader)
            val uri: Uri? = parcel.readParcelable(CropParams::class.java.classLoader)
            return CropParams(
                aspectX = aspectX,
                aspectY = aspectY,
                outputX = outputX,
                outputY = outputY,
                showCircleLayer = showCircleLayer,
                outputFormat = outputFormat,
                outputUri = outputUri,
                uri = uri,
            )
        }

        override fun newArray(size: Int): Array<CropParams?> {
            return arrayOfNulls(size)
        }
    }
}
