/*
 * Treats its argument as a value whose meaning depends on kind. Target is cast to the screen that
 * kind expects, so a mismatched target and kind throws ClassCastException. Kinds other than 2 and
 * 4 ignore the value.
 */
package androidx.room.support

import android.content.Intent
import com.md.playlet.feature.account.activity.BindEmailActivity
import com.md.playlet.feature.account.activity.VerifyEmailActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import app.ad.AdBean

/**
 * App-owned observer; kind 2: the bind-email code was sent, so the code page opens (type 2) for
 * the email entered. Kind 4: the player's native ad config arrived, so its ad loads.
 */
class b(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val activity = target as BindEmailActivity
                // Only an exact Boolean true opens the page; false, null or any other value leaves
                // the screen as it is.
                if (value == true) {
                    val intent = Intent(activity, VerifyEmailActivity::class.java)
                        .putExtra(VerifyEmailActivity.KEY_TYPE, 2)
                        .putExtra(VerifyEmailActivity.KEY_TITLE, activity.viewModel.email)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as PlayerActivity).loadAds(value as List<AdBean>?)
            }
        }
    }
}
