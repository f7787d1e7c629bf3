/*
 * Adapts a one-argument callback to two screens, picking the behavior by the integer a and casting
 * the captured b to the screen that kind expects. Kind 0 always throws, kind 1 copies a Boolean
 * onto both password fields of the reset-password screen, and every other kind closes the player's
 * bottom sheet and shows a dialog carrying the passed message.
 */
package androidx.work.impl.model

import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.PrivacyConsentCallback
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * 输入转发的Function——最小的包装类
 */
class b(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")

            1 -> {
                val activity = b as ResetPasswordActivity
                val selected = p1 as Boolean

                // Both fields get the same selected state, so the two password inputs always
                // change together.
                activity.contentBinding.etPasswordLayout.editText.isSelected = selected
                activity.contentBinding.etPasswordLayout2.editText.isSelected = selected
                Unit
            }

            else -> {
                val activity = b as PlayerActivity
                val message = p1 as String

                activity.bottomSheetDialog?.dismiss()
                val supportFragmentManager = activity.supportFragmentManager
                val title = R.string.reward_ad_exceeds_limit_title.getStringCompat()
                // The title comes from a string resource while the body is the message passed in;
                // the activity is handed to the callback object with kind 1.
                Router.showCommonDialog(
                    supportFragmentManager, title, message, 4, false, PrivacyConsentCallback(activity, 1)
                )
                Unit
            }
        }
    }
}
