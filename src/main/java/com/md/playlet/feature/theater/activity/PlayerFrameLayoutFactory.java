/*
 * Each invocation builds a new, empty FrameLayout that uses the player activity as its context.
 */
package com.md.playlet.feature.theater.activity;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class PlayerFrameLayoutFactory implements Function0 {
  public final PlayerActivity activity;

  public PlayerFrameLayoutFactory(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    return new FrameLayout(activity);
  }
}
