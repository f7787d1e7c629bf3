/*
 * Serves both as a lifecycle Observer and as a plain function: onChanged just forwards to invoke,
 * so it can be registered either way. Kind 1 redraws the Mine page header from a user info value,
 * kind 2 closes a report dialog on success, and any other kind throws. invoke always ends by
 * returning Unit.
 */
package androidx.work.impl.model

import android.view.View
import androidx.lifecycle.Observer
import app.model.UserInfoBean
import coil3.load
import coil3.request.lifecycle
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.account.fragment.NavigationClickListener
import com.md.playlet.feature.common.dialog.ReportDialog

/**
 * App-owned observers chosen by [kind]. 1: the Mine header from the user details (avatar, name,
 * unread messages dot, bind-email tip). 2: a ReportDialog's submit result; a successful report
 * closes the dialog.
 */
class v0_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any?, Observer<Any?> {
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val fragment = target as MineFragment
                // A null user info returns early and leaves the header unchanged.
                val info = value as UserInfoBean? ?: return Unit
                fragment.binding.apply {
                    ivUser.load(info.avatar) {
                        lifecycle(fragment)
                        setDefaultAvatar()
                    }
                    // A guest shows the login prompt; a logged-in user shows the nickname.
                    if (UserManager.isLoggedIn()) tvLogin.text = info.nickName else tvLogin.setText(R.string.un_login)
                    viewMsgDot.visibility = if (info.hasNewMsg) View.VISIBLE else View.GONE
                    val tip = info.bindEmailTip
                    // A null or empty tip hides the bind-email line; its text and click handler
                    // are set either way.
                    tvBindEmail.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvBindEmail.text = tip
                    tvBindEmail.setOnClickListener(NavigationClickListener(0))
                }
            }
            2 -> {
                if (value == true) {
                    (target as ReportDialog).dismiss()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
