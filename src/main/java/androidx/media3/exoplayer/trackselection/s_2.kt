/*
 * Serves one stored value, a, through several factory and listener interfaces, casting it for each
 * use. As a SubtitleParser.Factory it feeds a new Mp4Extractor on each createExtractors call, and
 * as a BaseRefreshActivity it receives pull-to-refresh events.
 */
package androidx.media3.exoplayer.trackselection

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import com.google.android.gms.tasks.OnSuccessListener
import com.md.playlet.core.ui.base.BaseRefreshActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class s_2(@JvmField val a: Any?) :
  TrackSelectionUtil.AdaptiveTrackSelectionFactory, ExtractorsFactory, OnSuccessListener<Any?>,
  OnRefreshListener {
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        throw UnsupportedOperationException("lambda internal to androidx.media3")
    }

    override fun createExtractors(): Array<Extractor> {
        // A fresh single-element array and extractor are built on every call, so extractors are
        // never shared. a must be a SubtitleParser.Factory.
        return arrayOf<Extractor>(Mp4Extractor(a as SubtitleParser.Factory))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val activity = a as BaseRefreshActivity<*, *>
        // The refreshLayout argument is ignored, and the activity's onRefresh does all the work.
        activity.onRefresh()
    }

    // The extractor factory's other members keep the interface defaults.

    override fun onSuccess(result: Any?) {
        // This was Firebase Messaging's own proxied-message handling, which the SDK keeps internal.
        throw UnsupportedOperationException("lambda internal to Firebase Messaging")
    }

}
