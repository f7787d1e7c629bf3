/*
 * Picks a disk-cache size from the free space at a given location, capped at 5 GiB with a 512 MiB
 * fallback.
 */
package app.support

import com.md.playlet.core.common.ext.logVerbose
import java.io.File
import kotlin.jvm.JvmStatic

object StorageUtils {

    object SpaceCalculator {

        @JvmStatic
        fun getAvailableSpace(file: File): Long {
            val MAX_CACHE_SIZE = 5.toLong() * 1024 * 1024 * 1024
            val MIN_DISK_CACHE_SIZE = MAX_CACHE_SIZE / 10

            return runCatching {
                val freeSpace = file.freeSpace
                // E.g. 2 GiB free gives 2 GiB, and 20 GiB free gives the 5,368,709,120-byte cap.
                // File.freeSpace is 0 for a path that does not exist, which falls to the
                // 536,870,912-byte minimum below, as does any exception.
                val availableSpace = MAX_CACHE_SIZE.coerceAtMost(freeSpace)
                var wantedDiskSpace = availableSpace
                if (wantedDiskSpace <= 0) {
                    wantedDiskSpace = MIN_DISK_CACHE_SIZE
                }
                "wanted: ${MAX_CACHE_SIZE}, free: $freeSpace, available: $availableSpace, size: $wantedDiskSpace".logVerbose()
                wantedDiskSpace
            }.getOrElse {
                MIN_DISK_CACHE_SIZE
            }
        }
    }
}
