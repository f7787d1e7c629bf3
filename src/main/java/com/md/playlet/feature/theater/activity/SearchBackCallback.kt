/*
 * Back-press handler for SearchActivity whose only action is to set the view model's tab index to
 * 0.
 */
package com.md.playlet.feature.theater.activity

import androidx.activity.OnBackPressedCallback

class SearchBackCallback(
    private val activity: SearchActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.setTabIndex(0)
    }
}
