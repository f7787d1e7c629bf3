/*
 * Holds the integer id of a single XML resource named file_paths.
 */
package com.md.playlet.feature.common;

public final class R$xml {
  public static int file_paths = 2132148227;

  private R$xml() {
  }
}
