/*
 * Applies a state value to one of three screens, chosen by kind. Kind 0 switches
 * DislikeListActivity between normal and edit modes and updates selections, kind 1 stores an email
 * in VerifyEmailActivity's view model, and kind 2 loads a SeriesDetailBean into PlayerActivity's
 * pager. The value is cast to the type each branch expects, and the branch's last expression is
 * returned. Any other kind throws UnsupportedOperationException.
 */
package com.md.playlet.feature.account.activity

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.bean.SeriesDetailBean
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.feature.account.R
import com.md.playlet.feature.theater.activity.PlayerActivity
import app.ui.feature.ExpandState
import com.md.playlet.core.ui.R as UiR
import com.md.playlet.feature.theater.R as TheaterR

/**
 * 按kind分发的列表状态回调
 */
class ListStateFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?) = when (kind) {
        0 -> with(target as DislikeListActivity) {
            val dislikeState = value as ExpandState
            // IDLE is the normal mode: the back button and edit icon are shown, and the
            // checkboxes, select-all and unblock controls are hidden. Any other state shows the
            // editing controls.
            val isNormalState = dislikeState is ExpandState.IDLE
            mAdapter.showCheckbox = !isNormalState

            contentBinding.ivBack.isVisible = isNormalState
            contentBinding.tvSelectAll.isGone = isNormalState
            contentBinding.tvSelectAll.setText(dislikeState.textResId)
            contentBinding.tvUnblock.isGone = isNormalState
            contentBinding.tvEdit.setText(if (isNormalState) UiR.string.edit else UiR.string.done)
            contentBinding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isNormalState) R.drawable.ic_edit else 0, 0
            )

            if (dislikeState.updateSelect) {
                // SelectAll turns every item with selectType 1 into 0, and UnSelectAll does the
                // reverse. Only items that actually change are passed to updateSelection.
                if (dislikeState is ExpandState.SelectAll) {
                    mAdapter.items.forEach {
                        if (it.selectType == 1) {
                            it.selectType = 0
                            viewModel.updateSelection(it)
                        }
                    }
                } else if (dislikeState is ExpandState.UnSelectAll) {
                    mAdapter.items.forEach {
                        if (it.selectType == 0) {
                            it.selectType = 1
                            viewModel.updateSelection(it)
                        }
                    }
                }
                // Every row is then rebound with an empty payload so the checkboxes reflect the
                // new values.
                mAdapter.notifyItemRangeChanged(0, AdapterHelper.itemCount(mAdapter), "")
            }
        }

        1 -> with(target as VerifyEmailActivity) {
            viewModel.email = value as String
            Unit
        }

        2 -> with(target as PlayerActivity) {
            val series: SeriesDetailBean = value as SeriesDetailBean
            dismissBottomSheet()
            contentBinding.tvTitle.text = series.seriesName

            // Read before the assignment, so it records whether a series was already shown; the
            // scroll decision below uses it.
            val hasSeries = mAdapter.series != null
            mAdapter.series = series

            val transitionPos = series.transPosition
            logInfo("transitionPos: $transitionPos, get data from server: ${series.isServerApiData}")
            // Server data with a valid transPosition updates the placeholder items in place
            // instead of replacing the whole list.
            if (series.isServerApiData && transitionPos >= 0) { //正常跳转到指定剧集
                isSkipPlayback = true
                val fakeCount = AdapterHelper.itemCount(mAdapter)

                val chapters = series.chapters
                if (chapters != null) {
                    //1.更新占位范围内的item，index停在第一个超出占位数量的位置，全部更新完则为-1
                    var index = 0
                    // Example: fakeCount 3, five chapters, transPosition 1. Positions 0 to 2 get
                    // payloads rebind, new_data, rebind, the loop stops at index 3, and chapters 3
                    // and 4 are appended in step 3.
                    while (true) {
                        if (index >= chapters.size) {
                            index = -1
                            break
                        }
                        val chapter = chapters[index]
                        val payload = if (transitionPos == index) "new_data" else "rebind"
                        if (index >= fakeCount) break
                        mAdapter.set(index, payload, chapter)
                        index++
                    }

                    //2.清除占位item
                    if (fakeCount > chapters.size) {
                        // Example: fakeCount 5 with three chapters sets positions 0 to 2, leaves
                        // index at -1, and removes positions 3 and 4 here.
                        val rangeToRemove = chapters.size until fakeCount
                        logError("fake count: $fakeCount, real count: ${chapters.size}, remove range: $rangeToRemove")
                        mAdapter.removeAtRange(rangeToRemove)
                    }

                    //3.把剩下的数据添加到列表
                    if (index >= 0) {
                        val remainingChapters = chapters.subList(index, chapters.size)
                        logInfo("fake count: $fakeCount, real count: ${chapters.size}, over index: $index, remain size: ${remainingChapters.size}")
                        if (remainingChapters.isNotEmpty())
                            mAdapter.addAll(remainingChapters)
                    }
                }
            } else {
                // Otherwise the player and preloaded items are reset before the whole chapter list
                // is submitted.
                logError("releaseMedia...")
                mAdapter.player.reset()
                mAdapter.preloadedItems.clear()
                mAdapter.submitList(series.chapters)
            }
            mAdapter.addPreloadItems(0, 10, true)

            // Swiping between pages and the programs button work only with server data; the
            // programs label is hidden in landscape.
            contentBinding.viewPager.isUserInputEnabled = series.isServerApiData
            contentBinding.ivReport.isVisible = true
            contentBinding.tvPrograms.isClickable = series.isServerApiData
            contentBinding.tvPrograms.isVisible = !isLandscape()
            contentBinding.tvPrograms.text = TheaterR.string.video_all_programs.formatString(series.seriesCount)

            // Scrolls unless this is the first series and its first chapter already is the
            // requested chapterId, in which case the pager already shows it.
            val scrollToTransitionPosition =
                hasSeries || series.chapters.isNullOrEmpty() || series.chapters?.firstOrNull()?.chapterId != viewModel.chapterId
            if (scrollToTransitionPosition) {
                logInfo("transitionPos, playChapterId: ${viewModel.chapterId}")
                viewModel.scrollToChapter(viewModel.chapterId, false)
            }
            // The requested chapter is cleared after use, so later loads compare against 0.
            viewModel.chapterId = 0
        }

        else -> throw UnsupportedOperationException("kind $kind: library-internal, not built here")
    }
}
