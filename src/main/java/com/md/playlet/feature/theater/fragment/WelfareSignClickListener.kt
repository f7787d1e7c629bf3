/*
 * Handles taps on a sign-reward cell. The tapped reward and the view model's current sign status
 * are wrapped in a PageLoadAction and passed to LoginGuard.requireLogin. A null reward or an unset
 * status makes the tap do nothing.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.theater.adapter.WelfareSignAdapter
import com.md.playlet.core.ui.ext.LoginGuard
import ads.config.SignRewardEntity

class WelfareSignClickListener(private val adapter: WelfareSignAdapter, private val fragment: WelfareFragment) :
    BaseQuickAdapter.OnItemClickListener<SignRewardEntity> {

    override fun onClick(baseQuickAdapter: BaseQuickAdapter<SignRewardEntity, *>, view: View, position: Int) {
        // The item is read from the adapter given to the constructor, not from the one passed to
        // this callback.
        val signReward = adapter.getItem(position) as SignRewardEntity?

        signReward?.let {
            fragment.viewModel.signStatus.value?.let { status ->
                LoginGuard.requireLogin(1, PageLoadAction(status, it, fragment))
            }
        }
    }
}
