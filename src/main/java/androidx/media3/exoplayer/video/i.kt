/*
 * kind is not read; every run only hides the loading view of target, which must be a
 * PayChaptersDialog.
 */
package androidx.media3.exoplayer.video

import android.view.View
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog

/**
 * Follow-up of the pay dialog's prompt (u0_2 passes kind 2): once the prompt is shown, the loading
 * bar goes away.
 */
class i(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as PayChaptersDialog).binding.loading.visibility = View.GONE
    }
}
