/*
 * Applies a value to one screen chosen by kind. Kind 0 always throws, kind 1 fills the login
 * account field, and kind 2 switches the search pager. Kind 3 updates the category top spacer's
 * constraints from the SystemBarsEntity value, and any other kind submits recharge goods. b is
 * cast to the screen for that kind.
 */
package androidx.compose.runtime

import android.view.View
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.account.databinding.FragmentLoginBinding
import com.md.playlet.feature.account.fragment.LoginFragment
import com.md.playlet.feature.theater.activity.SearchActivity
import com.md.playlet.feature.theater.databinding.FragmentTheaterCategoryBinding
import com.md.playlet.feature.theater.fragment.CategoryFragment
import com.md.playlet.feature.wallet.activity.RechargeActivity
import ads.config.SystemBarsEntity
import app.purchase.RechargeChannelBean

class s0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            0 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")
            1 -> {
                val fragment = b as LoginFragment
                val text = value as String?
                (fragment.binding as FragmentLoginBinding).etAccount.setText(text)
                return Unit
            }
            2 -> {
                val activity = b as SearchActivity
                // The value must be a non-null Int; null throws at this cast.
                val position = value as Int
                // Passing false moves to the page without a smooth-scroll animation.
                activity.contentBinding.viewPager.setCurrentItem(position, false)
                return Unit
            }
            3 -> {
                val fragment = b as CategoryFragment
                // A null SystemBarsEntity is passed on as is to u0_2 with kind 1, and the result
                // is used as the block applied to the spacer's params.
                val systemBars = value as SystemBarsEntity?
                (fragment.binding as FragmentTheaterCategoryBinding).topSpace.updateConstraintParams { u0_2(systemBars, 1)(it) }
                return Unit
            }
            else -> {
                val activity = b as RechargeActivity
                val channel = value as RechargeChannelBean?
                val tvRechargeCoin = activity.contentBinding.tvRechargeCoin
                // The coin title is always shown, even when the goods are null or empty, unlike the
                // VIP section.
                tvRechargeCoin.visibility = View.VISIBLE
                // A null channel submits a null list rather than skipping the update.
                activity.mAdapter.submitList(channel?.rechargeGoods)
                return Unit
            }
        }
    }
}
