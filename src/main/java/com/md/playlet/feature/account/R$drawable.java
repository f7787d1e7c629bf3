/*
 * Holds int identifiers for the drawable resources named in the account package, one public static
 * field per name, with no methods and no way to create instances. Values strictly increase down
 * the list, so no two names share a value, and every one begins with 0x7f08.
 */
package com.md.playlet.feature.account;

/**
 * An entry read as R$drawable.name is a bare int with nothing tying it to drawables, so passing it
 * where another resource kind is expected still compiles.
 */
public final class R$drawable {
  /**
   * Without final these are not compile-time constants: each read loads the field at run time, any
   * assignment to it is seen by every later read, and the names cannot be switch case labels.
   */
  public static int drag_btn = 0x7f08011e;

  public static int drag_btn_error = 0x7f08011f;

  public static int drag_btn_n = 0x7f080120;

  public static int drag_btn_success = 0x7f080121;

  public static int drag_default_bg = 0x7f080122;

  public static int drag_delete = 0x7f080123;

  public static int drag_flash = 0x7f080124;

  public static int drag_refresh = 0x7f080125;

  public static int drag_seek_progress = 0x7f080126;

  public static int drag_seek_progress_fail = 0x7f080127;

  public static int drag_seek_progress_success = 0x7f080128;

  /**
   * The sequence has gaps, e.g. drag_seek_progress_success is 0x7f080128 but ic_about_us is
   * 0x7f080191, so an id cannot be reached by stepping from a neighbour.
   */
  public static int ic_about_us = 0x7f080191;

  public static int ic_account = 0x7f080192;

  public static int ic_bind_email_reward = 0x7f08019b;

  public static int ic_camera = 0x7f0801a4;

  public static int ic_check_update = 0x7f0801a6;

  public static int ic_clear_cache = 0x7f0801ac;

  public static int ic_collect_grey = 0x7f0801b7;

  public static int ic_collect_light = 0x7f0801b8;

  public static int ic_contact_service = 0x7f0801be;

  public static int ic_delete_grey = 0x7f0801c8;

  public static int ic_delete_light = 0x7f0801c9;

  public static int ic_dislike = 0x7f0801cc;

  public static int ic_edit = 0x7f0801cd;

  public static int ic_invite_user = 0x7f0801f9;

  public static int ic_language = 0x7f0801fb;

  public static int ic_language_en = 0x7f0801fc;

  public static int ic_language_ja = 0x7f0801fd;

  public static int ic_language_ko = 0x7f0801fe;

  public static int ic_language_ms = 0x7f0801ff;

  public static int ic_language_vi = 0x7f080200;

  public static int ic_language_zh = 0x7f080201;

  public static int ic_login_google_brand = 0x7f080207;

  public static int ic_login_seal = 0x7f080208;

  public static int ic_login_third_bg = 0x7f080209;

  public static int ic_logoff = 0x7f08020a;

  public static int ic_logoff2 = 0x7f08020b;

  public static int ic_message = 0x7f08021d;

  public static int ic_modify_pwd = 0x7f08021e;

  public static int ic_more_action = 0x7f080220;

  public static int ic_msg_read_grey = 0x7f0802a4;

  public static int ic_msg_read_light = 0x7f0802a5;

  public static int ic_none_like = 0x7f0802ad;

  public static int ic_none_message = 0x7f0802ae;

  public static int ic_privacy_policy = 0x7f0802b6;

  public static int ic_pwd_lock = 0x7f0802b9;

  public static int ic_register_gift = 0x7f0802c3;

  public static int ic_shopping_cart = 0x7f0802d6;

  public static int ic_upload_source_small = 0x7f0802e2;

  public static int ic_user_agreement = 0x7f0802e3;

  public static int ic_vip_mine_logo = 0x7f0802fa;

  /**
   * Private and empty, so no instance can be made from outside the class.
   */
  private R$drawable() {
  }
}
