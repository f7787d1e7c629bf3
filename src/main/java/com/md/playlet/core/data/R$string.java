/*
 * Static int handles for six string resources named for comment, reply and search views; instances
 * are blocked.
 */
package com.md.playlet.core.data;

public final class R$string {
  public static int all_comment = 2131951652;

  public static int all_reply = 2131951654;

  public static int current_comment = 2131951800;

  public static int current_reply = 2131951801;

  public static int search_recommend = 2131952415;

  public static int search_result = 2131952416;

  private R$string() {
  }
}
