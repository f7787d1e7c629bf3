/*
 * kind is never read. Only a current UnSelectAll switches to SelectAll. SelectAll, any other state
 * or a null value switches to UnSelectAll, each as a new instance.
 */
package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View
import app.ui.feature.ExpandState
import com.md.playlet.feature.account.activity.BookmarkActivity

/**
 * App-owned click listener; kind 1: bookmark select all. From "select all" every row is selected,
 * otherwise every row is cleared.
 */
class e(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = target as BookmarkActivity
        val state = activity.viewModel.uiStateLive.value
        activity.viewModel.setUiState(if (state is ExpandState.UnSelectAll) ExpandState.SelectAll() else ExpandState.UnSelectAll())
    }
}
