/*
 * Holds integer view ids under the same names that the binding classes pass as R.id values to find
 * children of an inflated layout. When a child is missing, a bind method reports the resource name
 * behind one of these ids.
 */
package com.md.playlet.feature.common;

public final class R$id {
  public static int et_comment = 2131362145;

  public static int iv_icon = 2131362327;

  public static int iv_security = 2131362346;

  public static int recyclerView = 2131362832;

  public static int space_bottom = 2131362916;

  public static int space_top = 2131362921;

  public static int tv_agree = 2131363045;

  public static int tv_cancel = 2131363055;

  public static int tv_confirm = 2131363060;

  public static int tv_content = 2131363061;

  public static int tv_copy = 2131363062;

  public static int tv_delete = 2131363065;

  public static int tv_desc = 2131363066;

  public static int tv_disagree = 2131363067;

  public static int tv_post = 2131363096;

  public static int tv_report = 2131363114;

  public static int tv_select_photo = 2131363126;

  public static int tv_take_picture = 2131363143;

  public static int tv_title = 2131363149;

  public static int view_bg = 2131363180;

  public static int view_blank = 2131363181;

  public static int view_line1 = 2131363189;

  public static int view_line2 = 2131363190;

  public static int view_top_line = 2131363208;

  /**
   * Private, so the class only carries static fields and cannot be instantiated.
   */
  private R$id() {
  }
}
