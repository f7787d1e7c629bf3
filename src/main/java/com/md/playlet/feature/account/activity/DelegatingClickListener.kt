package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.fragment.MineFragment

/**
 * Type 0 requires an AccountInfoActivity target; any other type requires a MineFragment. A
 * mismatch throws ClassCastException on click.
 */
class DelegatingClickListener: View.OnClickListener{
    private val type: Int;
    private val target: Any;
    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as AccountInfoActivity).let {
                    it.viewModel.editUserInfo()
                }
            }
            else -> {
                val fragment = target as MineFragment
                // Nothing happens while no VIP info is loaded.
                val data = fragment.viewModel.vipInfoLive.value ?: return
                // A VIP whose gift coins are still to claim claims them.
                if (data.hasVipType() && data.gainStatus == 0) {
                    fragment.viewModel.getVipCoin()
                    return
                }
                // Otherwise the VIP page opens only after login is confirmed.
                LoginGuard.requireLogin {
                    Router.openRecharge(view.context)
                }
            }
        }
    }
}
