/*
 * Handles clicks for two screens by kind: kind 0 asks a BookmarkActivity to collect items, but
 * only through the login guard, and any other kind toggles the select-all state of a
 * BatchPayActivity.
 */
package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.core.ui.base.BaseActivity
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.feature.wallet.activity.BatchPayActivity
import app.ui.feature.ExpandState

class AccountClickListener2(@JvmField val activity: BaseActivity<*, *>, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity as BookmarkActivity
                LoginGuard.requireLogin {
                    activity.viewModel.collectItems()
                }
            }
            else -> {
                activity as BatchPayActivity
                // The state is read from loadStateData but written to loadState, and any state
                // other than SelectAll becomes SelectAll.
                if (activity.viewModel.loadStateData.value is ExpandState.SelectAll) {
                    activity.viewModel.loadState.value = ExpandState.UnSelectAll()
                } else {
                    activity.viewModel.loadState.value = ExpandState.SelectAll()
                }
            }
        }
    }
}
