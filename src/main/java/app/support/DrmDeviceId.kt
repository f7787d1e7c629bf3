/*
 * Derives a device identifier from the MediaDrm device-unique-ID property. It tries DRM schemes in
 * a fixed order and returns the first non-empty result, rendering the raw bytes as comma-separated
 * signed decimals.
 */
package app.support

import android.media.MediaDrm

/**
 * @描述 获取drmDeviceID
 */
object DrmDeviceId {
    /**
     * 获取设备ID
     *
     * 依次尝试各 DRM 方案，读取 MediaDrm 的 deviceUniqueId
     *
     * @return 设备ID,在获取不到时返回空字符串
     */
    fun getDrmDeviceId(): String {
        val drmSchemeUuids = listOf(
            DrmUuids.PRIMARY_SCHEME,
            DrmUuids.SECONDARY_SCHEME,
            DrmUuids.TERTIARY_SCHEME,
            DrmUuids.FALLBACK_SCHEME,
        )
        for (drmSchemeUuid in drmSchemeUuids) {
            var mediaDrm: MediaDrm? = null
            try {
                // An unsupported scheme makes the constructor throw; the catch logs it and the
                // loop moves on to the next scheme.
                mediaDrm = MediaDrm(drmSchemeUuid)
                val deviceUniqueID = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                if (deviceUniqueID.isEmpty()) {
                    continue
                }
                val size = deviceUniqueID.size
                val lastIndex = size - 1
                val sb = StringBuilder()
                // Bytes print as signed decimals, so the bytes 0x01, 0xFE, 0x03 give "1,-2,3".
                for (i in deviceUniqueID.indices) {
                    sb.append(deviceUniqueID[i])
                    if (i != lastIndex) {
                        sb.append(",")
                    }
                }
                val deviceID = sb.toString()
                if (deviceID.isNotEmpty()) {
                    return deviceID
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // finally also runs on continue and return, so each MediaDrm that was created is
                // released whichever path leaves the iteration.
                mediaDrm?.release()
            }
        }
        return ""
    }
}
