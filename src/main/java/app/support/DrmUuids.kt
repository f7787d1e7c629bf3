/*
 * @JvmField makes each UUID a static field for Java callers. The values come straight from the
 * media3 C constants, so nothing is parsed here.
 */
package app.support

import androidx.media3.common.C
import java.util.UUID

/**
 * DRM schemes asked for a device id, in order: Widevine, PlayReady, ClearKey, common PSSH.
 */
object DrmUuids {
    @JvmField
    val PRIMARY_SCHEME: UUID = C.WIDEVINE_UUID

    @JvmField
    val SECONDARY_SCHEME: UUID = C.PLAYREADY_UUID

    @JvmField
    val TERTIARY_SCHEME: UUID = C.CLEARKEY_UUID

    @JvmField
    val FALLBACK_SCHEME: UUID = C.COMMON_PSSH_UUID
}
