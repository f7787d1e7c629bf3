/*
 * Runs one of four page actions chosen by mode, on a target cast to that mode's type. The actions
 * are going back from ModifyPasswordActivity, offsetting a view below the status bar, restarting a
 * search in SearchResultFragment and forwarding a fullscreen click from DetailVideoLayout.
 */
package com.md.playlet.feature.account.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.theater.fragment.SearchResultFragment
import com.md.playlet.feature.theater.widget.DetailVideoLayout
import ads.config.SystemBarsEntity

class PageActionCallback(val target: Any, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        var a = this.mode
        var b = this.target
        return when (a) {
            0 -> {
                var activity = b as ModifyPasswordActivity
                activity.goBack()
                Unit
            }
            1 -> {
                var statusBarsEntity = b as SystemBarsEntity
                var mlp = arg as ConstraintLayout.LayoutParams
                // A fixed 68 dp, converted to pixels, is added on top of the status bar height so
                // the view sits below it.
                mlp.topMargin = statusBarsEntity.statusBarHeight + 68.dpToPx
                Unit
            }
            2 -> {
                var fragment = b as SearchResultFragment
                // The empty-state view is turned off before the list is cleared, so the blank list
                // is not shown as an empty result while the refreshed search loads.
                fragment.adapter?.isStateViewEnable = false
                val searchResultFragment2 = fragment.adapter
                if (searchResultFragment2 != null) {
                    searchResultFragment2.submitList(null)
                    Unit
                } else Unit
                fragment.viewModel.searchVideos(isRefresh = true, showLoading = true)
                Unit
            }
            else -> {
                var state = b as DetailVideoLayout
                val callback = state.callback
                callback?.onFullscreenClick()
                Unit
            }
        }
    }
}
