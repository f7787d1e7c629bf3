/*
 * No-argument function that, for a RecommendFragment target, digs out the RecyclerView inside its
 * view pager and returns null at any missing step. The tag and target are fixed at construction.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.core.ui.databinding.LayoutViewpagerBinding;
import com.md.playlet.feature.theater.fragment.RecommendFragment;

public final class RecyclerViewFinder implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;

    public RecyclerViewFinder(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                throw new UnsupportedOperationException("tag 0: library-internal, not built here");
            default:
                RecommendFragment recommendFragment = (com.md.playlet.feature.theater.fragment.RecommendFragment) this.target;
                // A null binding, pager or first child ends in null rather than an exception.
                LayoutViewpagerBinding layoutViewpagerBinding = (LayoutViewpagerBinding) recommendFragment.getContentBinding();
                ViewGroup viewGroup_item = layoutViewpagerBinding != null ? layoutViewpagerBinding.viewPager : null;
                // the pager's first child is its internal RecyclerView
                View childAt_item = viewGroup_item != null ? viewGroup_item.getChildAt(0) : null;
                // If the pager's first child is not a RecyclerView, null is returned as well.
                return childAt_item instanceof RecyclerView ? (RecyclerView) childAt_item : null;
        }
    }
}
