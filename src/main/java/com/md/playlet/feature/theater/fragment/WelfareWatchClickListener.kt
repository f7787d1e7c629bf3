/*
 * Handles taps on a watch-reward row's child view. It reads the reward at the tapped position from
 * watchAdapter and, for a qualifying reward, runs a ConsumeCallbackAction for the fragment through
 * runWithLogin with code 1.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import app.bean.WatchRewardBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.ext.runWithLogin
import com.md.playlet.feature.theater.adapter.WelfareWatchAdapter

public class WelfareWatchClickListener(
    public val watchAdapter: WelfareWatchAdapter,
    public val fragment: WelfareFragment
) : BaseQuickAdapter.OnItemChildClickListener<WatchRewardBean> {
    public override fun onItemClick(adapter: BaseQuickAdapter<WatchRewardBean, *>, view: View, position: Int) {
        // getItem can return null, and a null reward is ignored like any reward not in status 2.
        val reward = watchAdapter.getItem(position)
        // Only rewards in status 2 react to the click
        if (reward != null && reward.status == 2) {
            runWithLogin(1, ConsumeCallbackAction(fragment, reward))
        }
    }
}
