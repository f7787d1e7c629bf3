// Stand-in for zyyoona7's GridItemDecoration (io.github.zyyoona7:itemdecoration), which Maven Central does not
// serve: for a GridLayoutManager (a LinearLayoutManager counts as one span), leaves dividerSize pixels between
// neighbouring spans and between rows (columns when horizontal), shared out so that every cell keeps the same
// size. The app only builds space dividers (isSpace), so nothing is painted in the gaps.
package com.zyyoona7.itemdecoration.provider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;

    public GridItemDecoration(Builder builder) {
        dividerSize = builder.dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount()) {
            return;
        }
        int itemCount = adapter.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        int lastRow = itemCount - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // Each span gives up the same share, e.g. 3 spans and 12 px: 0+8, 4+4, 8+0.
        int start = spanIndex * dividerSize / spanCount;
        int end = dividerSize - (spanIndex + spanSize) * dividerSize / spanCount;
        int after = row < lastRow ? dividerSize : 0;
        boolean vertical = !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.set(start, 0, end, after);
        } else {
            outRect.set(0, start, after, end);
        }
    }

    public static class Builder {
        /** Only leaves the gaps (the only kind the app builds). */
        public boolean isSpace;
        /** Gap in pixels. */
        public int dividerSize;

        public Builder() {
        }
    }
}
