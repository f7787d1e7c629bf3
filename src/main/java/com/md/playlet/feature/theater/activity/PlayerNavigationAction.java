/*
 * Opens the recharge screen through the router from the player activity and returns Unit. This
 * lets it serve as a no-argument Kotlin callback.
 */
package com.md.playlet.feature.theater.activity;

import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerNavigationAction implements Function0 {
  public final PlayerActivity activity;

  public PlayerNavigationAction(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Router.Navigator.openRecharge(activity.getActivity());
    return Unit.INSTANCE;
  }
}
