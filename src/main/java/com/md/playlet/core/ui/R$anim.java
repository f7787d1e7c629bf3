/*
 * Holds the animation resource IDs that AnimationUtils.loadAnimation takes.
 */
package com.md.playlet.core.ui;

public final class R$anim {
  private R$anim() {}

  public static int app_cycle_5 = 2130771980;

  public static int shake = 2130772023;
}
