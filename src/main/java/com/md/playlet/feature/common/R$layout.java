/*
 * Holds integer ids of layout resources. The binding classes pass ids of these names, as R.layout
 * values, to LayoutInflater.inflate.
 */
package com.md.playlet.feature.common;

public final class R$layout {
  public static int activity_empty = 2131558434;

  public static int activity_web = 2131558450;

  public static int dialog_comment_action = 2131558495;

  public static int dialog_common = 2131558497;

  public static int dialog_open_notification = 2131558500;

  public static int dialog_post_comment = 2131558504;

  public static int dialog_report = 2131558510;

  public static int dialog_select_photo = 2131558511;

  public static int item_report_reason = 2131558570;

  private R$layout() {
  }
}
