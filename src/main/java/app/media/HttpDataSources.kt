/*
 * Builds HTTP data source factories for media playback with fixed timeouts, a bandwidth meter and
 * a stored Referer header.
 */
package app.media

import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import app.storage.MmkvStore

object HttpDataSources {

    /**
     * Each call reads the Referer anew from MmkvStore, so a changed value applies only to
     * factories made after the change.
     */
    fun createHttpFactory(context: Context) = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)
        .setConnectTimeoutMs(10 * 1000)
        .setReadTimeoutMs(10 * 1000)
        .setTransferListener(
            DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(3_100_000L)
                .build()
        )
        .setDefaultRequestProperties(
            mapOf(
                "Referer" to MmkvStore.getString("key_image_referer")
            )
        )
}
