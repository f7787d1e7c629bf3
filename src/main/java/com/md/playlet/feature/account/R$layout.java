/*
 * Holds int identifiers for the layout resources of the account package, one public static
 * non-final field per name, with a private constructor and no methods. Values rise strictly in
 * declaration order, from 0x7f0d001c to 0x7f0d01a3, so no two names share a value.
 */
package com.md.playlet.feature.account;

public final class R$layout {
  /**
   * Being non-final, each field is read at run time and can be reassigned, so it is not a constant
   * usable as a switch label.
   */
  public static int activity_account_info = 0x7f0d001c;

  public static int activity_bind_email = 0x7f0d001f;

  public static int activity_bookmark = 0x7f0d0020;

  public static int activity_dislike = 0x7f0d0021;

  public static int activity_language_settings = 0x7f0d0023;

  public static int activity_login = 0x7f0d0024;

  public static int activity_message_detail = 0x7f0d0026;

  public static int activity_modify_password = 0x7f0d0027;

  public static int activity_register = 0x7f0d002a;

  public static int activity_reset_password = 0x7f0d002b;

  public static int activity_settings = 0x7f0d002d;

  public static int activity_verify = 0x7f0d002f;

  public static int dialog_bind_email_reward = 0x7f0d005d;

  public static int dialog_block_puzzle = 0x7f0d005e;

  public static int dialog_logoff = 0x7f0d0063;

  public static int fragment_login = 0x7f0d007d;

  public static int fragment_login_third = 0x7f0d007e;

  public static int fragment_mine = 0x7f0d007f;

  /**
   * item_edit_bookmark and item_edit_dislike are adjacent values, 0x7f0d0091 and 0x7f0d0092; both
   * are plain ints, so swapping the names still compiles.
   */
  public static int item_edit_bookmark = 0x7f0d0091;

  public static int item_edit_dislike = 0x7f0d0092;

  public static int item_language = 0x7f0d0093;

  public static int item_message = 0x7f0d0094;

  public static int item_mine_collect = 0x7f0d0095;

  public static int item_mine_collect_shimmer = 0x7f0d0096;

  public static int item_mine_like = 0x7f0d0097;

  public static int item_msg_comment_content = 0x7f0d0098;

  public static int item_msg_comment_divider = 0x7f0d0099;

  public static int item_msg_comment_reply = 0x7f0d009a;

  public static int item_msg_comment_reply_expand = 0x7f0d009b;

  public static int item_msg_comment_title = 0x7f0d009c;

  public static int item_msg_comment_video = 0x7f0d009d;

  public static int item_settings = 0x7f0d00b6;

  public static int item_vip_rights = 0x7f0d00bb;

  public static int layout_drag_view = 0x7f0d00c4;

  public static int layout_edit_password = 0x7f0d00c5;

  public static int layout_register_gift = 0x7f0d00ca;

  public static int view_stub_open_notification = 0x7f0d01a3;

  /**
   * Private and empty, so no instances exist outside the class.
   */
  private R$layout() {
  }
}
