/*
 * Reacts only to vertical movement, calling k.b with the fragment's host activity on each such
 * step.
 */
package androidx.media3.cast

import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.k
import com.md.playlet.feature.theater.fragment.SearchMainFragment

/**
 * Scrolling the search home puts the soft keyboard away, so the lists are not covered by it.
 */
class o0(private val fragment: SearchMainFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A purely horizontal change leaves scrollY equal to oldScrollY and is ignored.
        if (scrollY != oldScrollY) k.b(fragment.hostActivity)
    }
}
