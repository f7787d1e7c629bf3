/*
 * Toggles the selection of a tapped dislike-list row while the activity's adapter shows
 * checkboxes, then redraws that row and tells the view model. The adapter is the first argument
 * and the activity the second.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.account.activity.DislikeListActivity
import com.md.playlet.feature.account.adapter.DislikeAdapter
import ads.config.DislikeEntity

class g_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : BaseQuickAdapter.OnItemClickListener<DislikeEntity> {

    override fun onClick(adapter: BaseQuickAdapter<DislikeEntity, *>, clickedView: View, position: Int) {
        val dislikeAdapter = a as DislikeAdapter
        val activity = b as DislikeListActivity
        val item = dislikeAdapter.getItem(position) as DislikeEntity?
        if (item != null && activity.mAdapter.showCheckbox) {
            // 切换选中状态
            item.selectType = item.selectType xor 1
            dislikeAdapter.notifyItemChanged(position, "")
            activity.viewModel.updateSelection(item)
        }
    }

}
