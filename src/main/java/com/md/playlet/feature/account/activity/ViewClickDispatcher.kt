package com.md.playlet.feature.account.activity

import android.view.View

/**
 * Click listener; kind 0: delete the selected bookmarks.
 */
class ViewClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BookmarkActivity).viewModel.deleteItems()
        }
    }
}
