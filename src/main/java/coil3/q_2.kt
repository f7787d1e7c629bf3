package coil3

import com.google.android.gms.internal.ads.nc2

/**
 * The source check of the danmaku loader: only a chapter's danmaku data source (nc2) is read.
 */
object q_2 {
    @JvmStatic
    fun a(source: Any?): Boolean = source is nc2
}
