package com.md.playlet.feature.account.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MineScrollUpCallback(val fragment: MineFragment) : SwipeRefreshLayout.OnChildScrollUpCallback {
    /**
     * Any nonzero app bar offset (kept in selectedTabIndex) blocks pull-to-refresh; refresh can start only at offset 0.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?) = fragment.selectedTabIndex != 0
}
