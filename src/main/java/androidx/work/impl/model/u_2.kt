/*
 * Reacts to callback values for email verification, player back presses, a program list choice and
 * the welfare page, selected by caseIndex. A successful verification opens the account info screen
 * and finishes the login, register and verify screens. Back in the player removes a shown ad, else
 * leaves landscape, else closes the player. A list choice of 1 opens recharge, and the welfare
 * page reloads. Cases 0, 1 and any index above 5 throw.
 */
package androidx.work.impl.model

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.core.ui.util.Router
import stack.ActivityStack
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.account.activity.LoginActivity
import com.md.playlet.feature.account.activity.RegisterActivity
import com.md.playlet.feature.account.activity.VerifyEmailActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.dialog.ProgramsListDialog
import com.md.playlet.feature.theater.fragment.WelfareFragment

// Shared callback; caseIndex selects which action runs for the given target.
public class u_2(
    @JvmField public val target: Any,
    @JvmField public val caseIndex: Int,
) : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0, 1 -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
            2 -> {
                val it = target as VerifyEmailActivity
                val success = value as Boolean
                // A false result leaves the screen unchanged.
                if (success) {
                    val activity = it.activity
                    val intent = Intent(activity, AccountInfoActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.message?.logDebug()
                    }
                    //清除旧栈
                    ActivityStack.finishActivity(LoginActivity::class.java)
                    ActivityStack.finishActivity(RegisterActivity::class.java)
                    it.finish()
                }
            }
            3 -> {
                val it = target as PlayerActivity
                val callback = value as OnBackPressedCallback
                // Back handling goes in this order: a shown ad is removed first, then landscape is
                // locked back to portrait, and the player finishes only when it is in portrait
                // with no ad shown.
                if (it.adContainer.parent != null) {
                    // The container is emptied and then detached from the root, so the next back
                    // press sees a null parent and moves on to the orientation check.
                    it.adContainer.removeAllViews()
                    it.contentBinding.root.removeView(it.adContainer)
                } else {
                    if (it.isLandscape()) {
                        it.lockPortrait()
                    } else it.finish()
                }
            }
            4 -> {
                val it = target as ProgramsListDialog
                // Only value 1 opens recharge, and a dialog with no activity does nothing.
                if (value as Int == 1) {
                    val activity = it.activity
                    if (activity != null) Router.openRecharge(activity)
                }
            }
            5 -> {
                val it = target as WelfareFragment
                val isLogin = value as Boolean?
                it.viewModel.refresh(false)
            }
            else -> throw UnsupportedOperationException("kind $caseIndex: library-internal, not built here")
        }
        return Unit
    }
}
