/*
 * Runs one callback chosen by kind a: b is the target object, cast to the screen that kind
 * expects, and the argument is cast to the value type that screen receives. Kind 0 always throws.
 * Kind 1 re-lays out a bookmark grid on a configuration change, kind 2 refreshes settings, and
 * kind 3 shows a notification prompt. Every other kind applies a select-all state to a batch-pay
 * list. A wrong target or argument type fails with ClassCastException at the cast.
 */
package androidx.compose.runtime

import android.content.res.Configuration
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.util.NotificationHelper
import ads.config.VideoActionEntity
import com.md.playlet.feature.account.activity.BookmarkActivity
import com.md.playlet.feature.account.activity.SettingsActivity
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.wallet.activity.BatchPayActivity
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import app.ui.feature.ExpandState

class h(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(configuration: Any?): Any? {
        when (a) {
            0 -> {
                throw UnsupportedOperationException("lambda internal to androidx.compose.runtime")
            }
            1 -> {
                val activity = b as BookmarkActivity
                val config = configuration as Configuration
                // The smallest width decides the layout, not the current width, so rotating the
                // device does not switch it: 600 or more gives two spans, and 599 gives one.
                val isWide = config.smallestScreenWidthDp >= 600
                val recyclerView = activity.recyclerBinding.recyclerView
                // Existing decorations are cleared first so that repeated configuration changes do
                // not stack spacing on the grid.
                recyclerView.clearItemDecorations()
                val spanCount = if (isWide) 2 else 1
                (recyclerView.layoutManager as? QuickGridLayoutManager)?.spanCount = spanCount
                val builder = GridItemDecoration.Builder()
                builder.isSpace = true
                builder.dividerSize = dpToPx(16)
                val decoration = GridItemDecoration(builder)
                recyclerView.removeItemDecoration(decoration)
                recyclerView.addItemDecoration(decoration)
                return Unit
            }
            2 -> {
                val activity = b as SettingsActivity
                // The argument is only type-checked and then ignored; a non-null value that is not
                // a Boolean throws here before refreshState runs.
                configuration as Boolean?
                activity.refreshState()
                return Unit
            }
            3 -> {
                val activity = b as PlayerActivity
                @Suppress("UNCHECKED_CAST")
                val list = configuration as List<VideoActionEntity>
                NotificationHelper.showNotificationPrompt(activity.supportFragmentManager, list)
                return Unit
            }
            else -> {
                val activity = b as BatchPayActivity
                val state = configuration as ExpandState
                activity.titleBarLayout.binding.titleRightText.setText(state.textResId)
                // When updateSelect is false, only the title text changes and no item is touched
                // or redrawn.
                if (state.updateSelect) {
                    if (state is ExpandState.UnSelectAll) {
                        // Only chapters whose selectType actually flips from 1 to 0 are sent to
                        // toggleSelection.
                        for (chapter in activity.adapter.items) {
                            if (chapter.selectType == 1) {
                                chapter.selectType = 0
                                activity.viewModel.toggleSelection(chapter)
                            }
                        }
                    } else if (state is ExpandState.SelectAll) {
                        for (chapter in activity.adapter.items) {
                            if (chapter.selectType == 0) {
                                chapter.selectType = 1
                                activity.viewModel.toggleSelection(chapter)
                            }
                        }
                    }
                    // All rows are redrawn after the loop with an empty-string payload, so an
                    // adapter that checks payloads can do a partial rebind; with zero items the
                    // range is empty.
                    activity.adapter.notifyItemRangeChanged(0, activity.adapter.itemCount, "")
                }
                return Unit
            }
        }
    }
}
