/*
 * Holds dimension resource IDs, which Resources.getDimensionPixelSize resolves to pixels.
 */
package com.md.playlet.core.ui;

public final class R$dimen {
  private R$dimen() {}

  public static int m3_bottom_nav_item_active_indicator_height = 2131165485;

  public static int main_navi_height = 2131166066;
}
