/*
 * Expects a pair of request key and image Uri. A null pair or null Uri returns early, and only the
 * key "user_avatar" triggers the upload. kind is never read.
 */
package androidx.work.impl.model

import android.net.Uri
import com.md.playlet.feature.account.activity.AccountInfoActivity

/**
 * App-owned observer; kind 1: a photo picked and cropped for "user_avatar" is uploaded as the new
 * avatar. Results for other requests are not this screen's.
 */
class ResultDispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = target as AccountInfoActivity
        val result = value as Pair<*, *>? ?: return
        val uri = result.second as Uri? ?: return
        if (result.first == "user_avatar") {
            activity.viewModel.uploadUserAvatar(uri)
        }
    }
}
