/*
 * Kind 1 counts comment actions against a snapshot taken at construction, kind 2 fills the
 * hot-search grid; casts of b and value follow the kind, and other kinds throw.
 */
package androidx.lifecycle

import ads.config.VideoActionEntity
import com.google.android.gms.measurement.internal.f0_2
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.fragment.SearchMainFragment
import ads.config.SearchMainEntity
import android.view.View
import com.md.playlet.core.ui.R as UiR

/**
 * App-owned observer; a picks the branch and b is cast to the type that branch expects.
 * 1: video actions; each comment action (bizType 3) on the sheet's chapter adds one comment
 * (status true) or removes one, and the sheet's header count is shown again.
 * 2: the hot searches of the search home arrived: their placeholders go and the grid shows them;
 * an empty list hides the section.
 */
class r_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {
    // Kind 1: the actions already held when the sheet starts observing were counted before it opened.
    private val seen = if (a == 1) f0_2.b().videoActions.value else null

    override fun invoke(value: Any?) {
        when (a) {
            1 -> {
                // Skipped only when the emission is the very list captured in seen, so actions
                // counted before the sheet opened are not counted twice; a new list is always
                // processed.
                if (value === seen) return
                val dialog = b as CommentListDialog
                val actions = value as List<*>? ?: return
                for (action in actions) {
                    // Only comment actions on this sheet's target count, e.g. a count of 10 with
                    // two adds and one removal becomes 11.
                    if (action is VideoActionEntity && action.bizType == 3 && action.id == dialog.viewModel.targetId) {
                        // Clamped at zero, so a removal at 0 leaves 0.
                        dialog.commentContent = (dialog.commentContent + if (action.status) 1 else -1).coerceAtLeast(0)
                    }
                }
                // The safe call skips the header when the sheet has no binding.
                dialog._binding?.count?.text = UiR.string.total_comment_count.formatString(g0_2.h(dialog.commentContent))
            }
            2 -> {
                val fragment = b as SearchMainFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SearchMainEntity>?
                fragment.hotShimmer.hide()
                // A null or empty list hides the section and is still passed to submitList.
                fragment.binding.groupHotSearch.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.hotAdapter?.submitList(list)
            }
            else -> throw UnsupportedOperationException("kind $a is not written yet")
        }
    }
}
