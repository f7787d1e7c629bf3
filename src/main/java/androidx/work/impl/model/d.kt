/*
 * Dispatches one callback argument by a to a reset-password screen, the player screen or a theater
 * fragment, casting b to match; kinds 0 and 1 always throw. On the reset-password path a true
 * Boolean opens the email verification screen with the email and password as extras. That screen
 * is started through the companion helper, which logs the call and skips a null Intent. The player
 * path closes its bottom sheet, refreshes the UI, locks portrait and reloads data. The fragment
 * path sizes the top background to fit the status bar.
 */
package androidx.work.impl.model

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.activity.VerifyEmailActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.databinding.FragmentTheaterItemBinding
import com.md.playlet.feature.theater.fragment.TheaterItemFragment
import com.safedk.android.utils.Logger
import ads.config.SystemBarsEntity

/**
 * 返回值回调的Function
 */
class d(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0, 1 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")

            2 -> {
                val activity = b as ResetPasswordActivity
                p1 as Boolean
                if (p1) {
                    val context = activity.activity
                    val title = activity.viewModel.email
                    val content = activity.viewModel.password
                    val intent = Intent(context, VerifyEmailActivity::class.java)
                    // The extras carry type 1, the email as title, the password as content and an
                    // explicit null code.
                    intent.putExtra("key_type", 1)
                    intent.putExtra("key_title", title)
                    intent.putExtra("key_content", content)
                    intent.putExtra("key_code", null as String?)
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
                }
                Unit
            }

            3 -> {
                val activity = b as PlayerActivity
                p1 as Boolean?
                activity.bottomSheetDialog?.dismiss()
                // The sheet is dismissed first, then the UI is refreshed, the orientation is
                // locked and the data is reloaded with true.
                activity.refreshUi()
                activity.lockPortrait()
                activity.viewModel.refreshData(true)
                Unit
            }

            else -> {
                val fragment = b as TheaterItemFragment
                p1 as SystemBarsEntity

                (fragment.binding as? FragmentTheaterItemBinding)?.let { binding ->
                    val topBg = binding.viewTopBg
                    // The existing params object is changed and then assigned back, and that
                    // assignment is what makes the view take the new height.
                    val layoutParams = topBg.layoutParams as ViewGroup.LayoutParams
                    // 顶部背景高度 = 89dp + 状态栏高度
                    layoutParams.height = p1.statusBarHeight + dpToPx(89)
                    topBg.layoutParams = layoutParams
                }
                Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after the log line, so no activity is started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
