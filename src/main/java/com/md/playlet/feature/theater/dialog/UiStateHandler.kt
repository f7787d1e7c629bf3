/*
 * Applies one delivered value to one of three screens, chosen by type. Type 0 feeds comment
 * results into a CommentListDialog, and type 1 feeds ranking results into a RankingItemFragment.
 * Any other type rebuilds a RechargeActivity grid for a new Configuration. In both list cases, a
 * successful result with canRetry replaces the list and one without canRetry appends its items,
 * and every canRetry result ends by setting the adapter's state view. Owner and value must match
 * the type, or the casts throw ClassCastException.
 */
package com.md.playlet.feature.theater.dialog

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.DialogCommentListBinding
import com.md.playlet.feature.theater.fragment.RankingItemFragment
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import ads.config.CommentEntity
import ads.config.DataResult
import app.bean.RankingBean

/**
 * Implements a one-argument function so that invoke can be passed directly as a callback.
 */
class UiStateHandler(
    private val owner: Any,
    private val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val dialog = owner as CommentListDialog
                val dataResult = value as DataResult<CommentEntity>
                val isSuccess = dataResult.success
                val items = dataResult.items
                val isRetry = dataResult.canRetry
                if (isSuccess) {
                    // A canRetry result replaces the whole list; otherwise it is treated as a
                    // further page and its items are appended.
                    if (isRetry) {
                        dialog.adapter?.submitList(items)

                        (dialog.binding as DialogCommentListBinding?)?.apply {
                            // Load more is enabled only when the replacing result actually
                            // contains items.
                            refreshLayout.setEnableLoadMore(dataResult.hasItems())
                        }

                        dialog.loadAd()
                    } else {
                        if (items != null) {
                            dialog.adapter?.addAll(items)
                        }
                    }
                }

                // This also runs on failure, so a failed replacing load still gets the state view
                // with the none_comment text and icon.
                if (isRetry) {
                    dialog.adapter?.let {
                        AdapterHelper.setStateView(it, dialog.activity, R.string.none_comment, R.drawable.ic_none_comment, null, 56)
                    }
                }
            }

            1 -> {
                val fragment = owner as RankingItemFragment
                val dataResult = value as DataResult<RankingBean>
                val isRetry = dataResult.canRetry
                val items = dataResult.items

                if (isRetry) {
                    // The shimmer stops for every replacing result, whether it succeeded or not.
                    fragment.shimmerManager.stopShimmer()
                }

                if (dataResult.success) {
                    if (isRetry) {
                        fragment.adapter?.submitList(items)

                        // A replaced list turns load-more off and clears the footer's no-more-data
                        // state, then scrolls back to the top.
                        fragment.setLoadMoreEnabled(false)
                        fragment.refreshLayout?.resetNoMoreData()
                        (fragment.binding as LayoutRecyclerViewBinding?)?.recyclerView?.scrollToPosition(0)

                    } else {
                        if (items != null) {
                            fragment.adapter?.addAll(items)
                        }
                    }
                }
                if (isRetry) {
                    fragment.adapter?.let {
                        AdapterHelper.setStateView(it, fragment.hostActivity, null, null, null, 62)
                    }
                }
            }

            else -> {
                val activity = owner as RechargeActivity
                val newConfig = value as Configuration

                // A smallest width of 600 dp or more selects 4 columns. For example, 720 gives 4
                // columns and 411 gives 2.
                val isLand = newConfig.smallestScreenWidthDp >= 600
                val rv = activity.contentBinding.recyclerView
                // Existing decorations are dropped first so that spacing does not stack up across
                // repeated configuration changes.
                rv.clearItemDecorations()
                val spanCount = if (isLand) 4 else 2
                (rv.layoutManager as? GridLayoutManager)?.spanCount = spanCount

                val builder = GridItemDecoration.Builder()
                builder.isSpace = true
                // Sets a spacing-only divider of 13 dp between grid cells.
                builder.dividerSize = 13.dpToPx()
                val decoration = GridItemDecoration(builder)
                rv.removeItemDecoration(decoration)
                rv.addItemDecoration(decoration)
            }

        }
    }
}
