package androidx.media3.exoplayer.trackselection

import android.net.Uri
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c_2
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.md.playlet.core.ui.base.BaseRefreshActivity
import listener.OnRefreshCallback
import messaging.CloudMessageHandler
import refresh.RefreshLayoutApi

/**
 * Each override casts a to its own type, so only the interface matching the captured object can be
 * used. A call through any other interface throws ClassCastException.
 */
class s_2(@JvmField val a: Any?) :
  TrackSelectionUtil.AdaptiveTrackSelectionFactory, ExtractorsFactory, OnSuccessListener<Any?>,
  OnRefreshCallback {
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        throw UnsupportedOperationException("lambda internal to androidx.media3")
    }

    override fun createExtractors(): Array<Extractor> {
        // This cast differs from the one in createAdaptiveTrackSelection, so the same instance
        // cannot serve both interfaces.
        return arrayOf<Extractor>(Mp4Extractor(a as SubtitleParser.Factory))
    }

    override fun onRefresh(refreshLayout: RefreshLayoutApi) {
        val activity = a as BaseRefreshActivity<*, *>
        val INITIAL_PAGE = BaseRefreshActivity.INITIAL_PAGE
        activity.refreshData()
    }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(flags: Int): ExtractorsFactory {
        return c_2.b(this, flags)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return c_2.c(this, textTrackTranscodingEnabled)
    }

    override fun onSuccess(result: Any?) {
        val firebase = this.a as FirebaseMessaging
        val cloudMessage = result as CloudMessage?
        val messagingState = FirebaseMessaging.l
        // A null result is ignored: nothing is handled and e() is not called.
        if (cloudMessage != null) {
            CloudMessageHandler.handleMessage(cloudMessage.a)
            // e() runs only after handleMessage returns. If handling throws, e() is skipped.
            firebase.e()
        }
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return c_2.d(this, subtitleParserFactory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return c_2.a(this, uri, responseHeaders)
    }

}
