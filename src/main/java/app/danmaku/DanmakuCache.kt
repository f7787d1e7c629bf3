/*
 * Holds a nullable cache source; the volatile shared instance starts null.
 */
package app.danmaku

import com.google.android.gms.internal.ads.nc2

class DanmakuCache {
    var cacheSource: nc2? = null

    companion object {
        @Volatile
        var instance: DanmakuCache? = null
    }
}
