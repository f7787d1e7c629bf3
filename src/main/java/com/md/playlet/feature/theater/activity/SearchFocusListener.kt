/*
 * Runs when the search input gains focus while the pager is on page 2. It switches the view model
 * to tab 1. If the input text differs from keywordLive, or the match list is null or empty, it
 * asks SearchActivity for matches through onKeywordChanged. Old matches are cleared only when the
 * text changed.
 */
package com.md.playlet.feature.theater.activity

import android.view.View
import com.google.android.gms.common.internal.a0
import com.md.playlet.core.common.ext.logInfo

class SearchFocusListener(
    private val activity: SearchActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (activity.contentBinding.viewPager.currentItem == 2 && hasFocus) {
            // 聚焦搜索
            activity.viewModel.setTabIndex(1)

            // 对比输入框的内容是否和记录的一致，不一致代表用户修改内容
            val keyword = a0.a(activity.contentBinding.searchInput)
            val keywordChanged = activity.viewModel.keywordLive.value != keyword
            logInfo("keywordChanged: $keywordChanged")
            if (keywordChanged ||
                activity.viewModel.matchListLive.value.isNullOrEmpty()
            ) {
                if (keywordChanged) {
                    activity.viewModel.clearMatchList()
                }
                // Resets the flag that SearchEditorActionListener sets to true when a search is
                // submitted.
                activity.viewModel.ignoreNextMatch = false
                activity.onKeywordChanged(keyword)
            }
        }
    }
}
