/*
 * Static int handles for three animation resources; the private constructor prevents instances.
 */
package com.md.playlet.core.common;

public final class R$anim {
  public static int bottom_slide_in = 2130771983;

  public static int bottom_slide_out = 2130771984;

  public static int hold = 2130772003;

  private R$anim() {
  }
}
