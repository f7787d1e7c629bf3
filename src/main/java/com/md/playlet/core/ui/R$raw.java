/*
 * Holds a raw resource ID, which openRawResource reads as an InputStream.
 */
package com.md.playlet.core.ui;

public final class R$raw {
  private R$raw() {}

  public static int lottie_loading = 2131886087;
}
