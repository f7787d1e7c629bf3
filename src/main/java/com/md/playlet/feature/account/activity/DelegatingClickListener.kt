package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.ext.LoginGuard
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
                (target as MineFragment).let {
                    // Nothing happens while no update result is loaded.
                    it.viewModel.updateResult.value?.let { data ->
                        if (data.hasVipType() && data.getGainStatus() == 0) {
                            it.viewModel.loadBalanceData()
                            return@let
                        }
                        // Otherwise the route action runs only after login is confirmed.
                        LoginGuard.requireLogin(1) {
                            AppRouteAction.doAction(view)
                        }
                    }
                }
            }
        }
    }
}
