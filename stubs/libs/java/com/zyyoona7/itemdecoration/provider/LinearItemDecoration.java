// Stand-in for zyyoona7's LinearItemDecoration (io.github.zyyoona7:itemdecoration), which Maven Central does
// not serve: for a LinearLayoutManager, leaves dividerSize pixels after every item but the last (below it when
// vertical, to its right when horizontal) and paints the divider drawable there unless isSpace is set. Items
// whose view type is in hideDividerItemTypeSet get no divider.
package com.zyyoona7.itemdecoration.provider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean isSpace;
    private final Drawable divider;
    private final int dividerSize;
    private final Set<Integer> hideDividerItemTypeSet;

    public LinearItemDecoration(Builder builder) {
        isSpace = builder.isSpace;
        divider = builder.divider;
        dividerSize = builder.dividerSize;
        hideDividerItemTypeSet = new HashSet<>(builder.hideDividerItemTypeSet);
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null
                && position < adapter.getItemCount() - 1
                && !hideDividerItemTypeSet.contains(adapter.getItemViewType(position));
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = dividerSize;
        } else {
            outRect.right = dividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (isSpace || dividerSize <= 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin, top + dividerSize);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, child.getTop() - lp.topMargin, left + dividerSize, child.getBottom() + lp.bottomMargin);
            }
            divider.draw(c);
        }
    }

    public static class Builder {
        /** Only leaves the gap, draws nothing. */
        public boolean isSpace;
        public Drawable divider = new ColorDrawable(Color.TRANSPARENT);
        /** Gap in pixels. */
        public int dividerSize;
        /** View types that get no divider. */
        public final Set<Integer> hideDividerItemTypeSet = new HashSet<>();

        public Builder() {
        }
    }
}
