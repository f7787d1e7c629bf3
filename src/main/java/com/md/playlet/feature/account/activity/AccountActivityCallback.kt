/*
 * Runs one of four UI actions, picked by the kind code set at construction. The target and the
 * argument are cast to the types that kind expects. Kind 0 turns the login pager to a page, kind 1
 * reloads the recommend feed, and kind 2 replaces the wallet tabs. Any other kind shows a network
 * error view on a base activity. A target or argument of the wrong type for the kind throws a
 * ClassCastException.
 */
package com.md.playlet.feature.account.activity

import com.md.playlet.core.network.AppException
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.feature.theater.fragment.RecommendFragment
import com.md.playlet.feature.theater.viewmodel.RecommendViewModel
import com.md.playlet.feature.wallet.adapter.WalletFragmentAdapter
import com.md.playlet.feature.wallet.activity.WalletActivity
import app.netError.NetErrorViewHelper
import ads.config.LabelEntity

class AccountActivityCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as LoginActivity
                val it = p1 as Int
                // Passing false jumps straight to the page without a scroll animation.
                activity.bindingLazy.value.viewPager.setCurrentItem(it, false)
            }
            1 -> {
                val fragment = target as RecommendFragment
                // The flag is set before the reload is requested, so it is already in place when
                // the new data arrives.
                fragment.resetPosition = true
                fragment.hostActivity.lockPortrait()
                RecommendViewModel.getRecommendVideo(fragment.viewModel)
            }
            2 -> {
                val activity = target as WalletActivity
                val it = p1 as Array<LabelEntity>
                val adapter = activity.contentBinding.viewPager.adapter as WalletFragmentAdapter
                adapter.tabs = it
                // The whole adapter is refreshed because the tab array is replaced outright rather
                // than edited.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val activity = target as BaseVmActivity
                val it = p1 as AppException
                NetErrorViewHelper.updateNetErrorView(
                    activity.baseBinding.contentLayout,
                    activity.hasTitleBar(),
                    it,
                    androidx.activity.d(activity, 2)
                )
            }
        }
    }
}
