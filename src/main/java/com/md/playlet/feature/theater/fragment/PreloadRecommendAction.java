package com.md.playlet.feature.theater.fragment;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.md.playlet.core.ui.ext.AdapterHelper;
import com.md.playlet.feature.theater.util.PreloadHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

// Preloads the items following the given position, up to three of them
public final class PreloadRecommendAction implements Function0 {
    public final RecommendFragment fragment;
    public final int page;

    public PreloadRecommendAction(int page, RecommendFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.page;
        int i2 = i + 1;
        RecommendFragment fragment = this.fragment;
        // The end index is exclusive. Page 5 with AdapterHelper.itemCount returning 20 gives subList(6, 9), which is
        // three items. With 7 it gives only item 6.
        int coerceAtMost = RangesKt.coerceAtMost(i + 4, AdapterHelper.itemCount(fragment.adapter));
        BaseQuickAdapter baseQuickAdapter = fragment.adapter;
        List subList = null;
        List items = baseQuickAdapter != null ? baseQuickAdapter.getItems() : null;
        if (items != null) {
            // Throws IndexOutOfBoundsException when page + 1 exceeds the cap, or when the cap
            // exceeds items.size().
            subList = items.subList(i2, coerceAtMost);
        }
        PreloadHelper.PreloadUtils.preloadCovers(subList, null);
        return Unit.INSTANCE;
    }
}
