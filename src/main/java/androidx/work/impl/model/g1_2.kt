/*
 * Re-lays out a search-result grid when the configuration changes; kind 0 always throws. Other
 * kinds clear the existing decorations and give the staggered layout 4 columns when the smallest
 * width is at least 600dp, or 2 otherwise. A new decoration with 13dp inner and 16dp row spacing
 * is then attached.
 */
package androidx.work.impl.model

import android.content.res.Configuration
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.StaggeredGridItemDecoration
import com.md.playlet.feature.theater.fragment.SearchResultFragment

/**
 * Layout的Function——Layout配置调整
 */
class g1_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                throw UnsupportedOperationException("lambda internal to androidx.work")
            }

            else -> {
                val fragment = b as SearchResultFragment
                p1 as Configuration

                // smallestScreenWidthDp does not change on rotation, so a 400dp phone keeps 2
                // columns in landscape, while a 600dp tablet gets 4.
                val isLargeScreen = p1.smallestScreenWidthDp >= 600

                (fragment.contentBinding as LayoutRecyclerViewBinding?)
                    ?.recyclerView
                    ?.let { recyclerView ->
                        recyclerView.clearItemDecorations()
                        val spanCount = when {
                            isLargeScreen -> 4
                            else -> 2
                        }
                        (recyclerView.layoutManager as? StaggeredGridLayoutManager)
                            ?.spanCount = spanCount
                        // Decorations are cleared first, so repeated configuration changes do not
                        // stack spacing on the same list.
                        StaggeredGridItemDecoration(StaggeredGridItemDecoration.Builder().apply {
                            this.innerSpacing = dpToPx(13)
                            this.rowSpacing = dpToPx(16)
                            addFullSpanTypes(4)
                        }).reattach(recyclerView)
                    }
                Unit
            }
        }
    }
}
