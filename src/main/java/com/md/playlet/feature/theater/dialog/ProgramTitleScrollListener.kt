/*
 * Handles a tap on a chapter range tab. It finds the range's first chapter in the episode grid,
 * moves the tab selection and scrolls the grid by the gap between that chapter's row offset and
 * the dialog's tracked scrollOffset.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import app.bean.ChapterRange
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.theater.adapter.ProgramTitleAdapter

/** 选集弹窗集数范围监听 */
class ProgramTitleScrollListener(
    val adapter: ProgramTitleAdapter,
    val dialog: ProgramsListDialog,
) : BaseQuickAdapter.OnItemClickListener<ChapterRange> {
    override fun onClick(adapter: BaseQuickAdapter<ChapterRange, *>, view: View, position: Int) {
        val data = this.adapter.getItem(position) ?: return
        val programAdapter = dialog.programAdapter ?: return
        val chapters = programAdapter.items
        // 查找该范围起始集在列表中的位置
        var firstVisiblePosition = -1
        var i = 0
        for (chapter in chapters) {
            if (chapter.chapterId == data.chapterId) {
                firstVisiblePosition = i
                break
            }
            i++
        }
        // The old and new tabs are both refreshed with a payload, so only their selected state
        // rebinds.
        if (this.adapter.selectedPosition != position) {
            val lastSelectedPosition = this.adapter.selectedPosition
            this.adapter.selectedPosition = position
            this.adapter.notifyItemChanged(lastSelectedPosition, "")
            this.adapter.notifyItemChanged(position, "")
        }
        // 每行4集，每行高48dp
        val lastRow =
            if (firstVisiblePosition % 4 == 0) firstVisiblePosition / 4 else firstVisiblePosition / 4 + 1
        val tempDy = 48.dpToPx() * lastRow
        val lastDy = dialog.scrollOffset
        // Scrolls by a difference rather than to an absolute position, so scrollOffset must be
        // current; with 48dp at 144px, 2 rows and an offset of 40px, dy is 248.
        val dy = tempDy - lastDy
        logError("smoothScrollToPosition: $firstVisiblePosition, row: $lastRow, tempDy: $tempDy, lastDy: $lastDy, dy: $dy")
        dialog.binding!!.programListView.smoothScrollBy(0, dy)
    }
}
