/*
 * Handles the keyboard search action in SearchActivity. It sets ignoreNextMatch, clears focus and
 * reads the keyword through a0.a. When the keyword is not empty, it submits the keyword, calls k.a
 * on the input and switches to tab 2.
 */
package com.md.playlet.feature.theater.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.k
import com.google.android.gms.common.internal.a0

class SearchEditorActionListener(
    private val activity: SearchActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.viewModel.ignoreNextMatch = true
            v.clearFocus()
            val keyword = a0.a(activity.contentBinding.searchInput)
            if (keyword.isNotEmpty()) {
                activity.viewModel.submitKeyword(keyword, true)
                k.a(activity.contentBinding.searchInput)
                activity.viewModel.setTabIndex(2)
            }
        }
        // Returns true for every action, so the event counts as handled even when it is not a
        // search.
        return true
    }
}
