/*
 * On every click, a g0_2 built from the fragment and the constant 2 is passed to
 * LoginGuard.requireLogin, which runs the login check before anything else.
 */
package listener

import android.view.View
import androidx.credentials.g0_2
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.account.fragment.MineFragment

/**
 * Mine's purchased-series icon: after the login check, g0_2 opens the purchased list.
 */
class PurchasedClickListener(private val fragment: MineFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        LoginGuard.requireLogin(g0_2(fragment, 2))
    }
}
