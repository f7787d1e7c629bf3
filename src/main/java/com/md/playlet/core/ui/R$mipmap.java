/*
 * Holds the launcher icon mipmap ID, which loads like a drawable resource.
 */
package com.md.playlet.core.ui;

public final class R$mipmap {
  private R$mipmap() {}

  public static int ic_launcher = 2131755008;
}
