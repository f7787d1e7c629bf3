/*
 * Fades the Mine screen's top content as its app bar scrolls, and stores each raw offset in the
 * fragment's selectedTabIndex field.
 */
package com.md.playlet.feature.account.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.md.playlet.feature.account.databinding.FragmentMineBinding;

import kotlin.ranges.RangesKt;

public final class MineOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
  public final MineFragment fragment;

  public MineOffsetChangedListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    // Example: offset -150 with a total scroll range of 300 gives progress 0.5 and alpha 0.5;
    // progress is clamped to 0..1, so alpha stays between 0 and 1.
    MineFragment fragment = this.fragment;
    fragment.selectedTabIndex = offset;
    // Fade the top content out as the app bar collapses.
    float progress = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(Math.abs((float) offset)
        / layout.getTotalScrollRange(), 0.0F), 1.0F);
    ((FragmentMineBinding) fragment.getBinding()).clTopContent.setAlpha(1 - progress);
  }
}
