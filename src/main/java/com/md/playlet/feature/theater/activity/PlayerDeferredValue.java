/*
 * Computes one of two values on demand, chosen by kind. For kind 0 it takes the first child of the
 * player activity's view pager and returns it only when it is a RecyclerView, otherwise null. For
 * any other kind it divides a grid decoration's default size by its current span count. The target
 * must match the kind, or the cast throws.
 */
package com.md.playlet.feature.theater.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.core.ui.widget.GridItemDecoration;

import kotlin.jvm.functions.Function0;

public final class PlayerDeferredValue implements Function0 {
  public final Object target;
  public final int kind;

  public PlayerDeferredValue(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // kind 0: the player's inner RecyclerView; otherwise the per-span size of a grid decoration
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        PlayerActivity playerActivity = (PlayerActivity) this.target;
        View view = playerActivity.getContentBinding().viewPager.getChildAt(0);
        return view instanceof RecyclerView ? (RecyclerView) view : null;
      }
      default: {
        GridItemDecoration gridItemDecoration = (GridItemDecoration) this.target;
        return gridItemDecoration.defaultSize / gridItemDecoration.currentSpanCount;
      }
    }
  }
}
