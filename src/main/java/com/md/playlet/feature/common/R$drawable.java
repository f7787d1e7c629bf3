/*
 * Holds the integer ids of four drawable resources under these names, and the private constructor
 * blocks instances.
 */
package com.md.playlet.feature.common;

public final class R$drawable {
  public static int ic_comment_copy = 2131231161;

  public static int ic_comment_delete = 2131231162;

  public static int ic_comment_report = 2131231163;

  public static int ic_notification = 2131231411;

  private R$drawable() {
  }
}
