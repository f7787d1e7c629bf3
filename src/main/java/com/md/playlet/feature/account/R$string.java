/*
 * Holds int identifiers for the string resources of the account package as public static fields,
 * one per name, with no methods and a private constructor. Only the ids live here, not the text;
 * the value is what a resource lookup takes. Values rise strictly in declaration order, each
 * beginning 0x7f13, so every name has its own id.
 */
package com.md.playlet.feature.account;

/**
 * Any field can be passed where another resource kind is expected and still compile, since each is
 * a bare int.
 */
public final class R$string {
  /**
   * Not final, so reads happen at run time, an assignment is seen by every later reader, and the
   * names cannot be switch case labels.
   */
  public static int account_info = 0x7f13001e;

  public static int active_account = 0x7f130020;

  public static int agree_to_cancel_account = 0x7f130023;

  public static int all_read = 0x7f130025;

  public static int bind_email = 0x7f130042;

  public static int bind_email_desc = 0x7f130043;

  public static int block_time = 0x7f130044;

  public static int check_update = 0x7f13008d;

  public static int check_update_desc = 0x7f13008e;

  public static int clear_cache = 0x7f13008f;

  public static int click_to_register = 0x7f130092;

  public static int click_to_resend = 0x7f130093;

  public static int collect_progress = 0x7f130098;

  public static int contact_service = 0x7f1300b3;

  public static int contact_service_content = 0x7f1300b4;

  public static int drag_error = 0x7f1300cc;

  public static int drag_success = 0x7f1300cd;

  public static int drag_to_puzzle = 0x7f1300ce;

  public static int edit_input_account = 0x7f1300e2;

  public static int edit_input_account2 = 0x7f1300e3;

  public static int edit_input_invite_code = 0x7f1300e4;

  public static int edit_input_name = 0x7f1300e5;

  /**
   * edit_input_new_password and edit_input_new_password_confirm are consecutive ids, 0x7f1300e6
   * and 0x7f1300e7, for separate strings, and picking the wrong one still compiles.
   */
  public static int edit_input_new_password = 0x7f1300e6;

  public static int edit_input_new_password_confirm = 0x7f1300e7;

  public static int edit_input_old_pwd = 0x7f1300e8;

  public static int edit_input_password = 0x7f1300e9;

  public static int edit_input_password_confirm = 0x7f1300ea;

  public static int edit_input_pwd_tips1 = 0x7f1300eb;

  public static int edit_input_pwd_tips2 = 0x7f1300ec;

  public static int follow_system_language = 0x7f130148;

  public static int gender = 0x7f13014a;

  public static int go_turn_on = 0x7f130152;

  public static int google_service_auth_failed = 0x7f130158;

  public static int google_service_launch_error = 0x7f130159;

  public static int google_service_net_error = 0x7f13015a;

  public static int google_service_unknow_error = 0x7f13015b;

  public static int google_service_updating = 0x7f13015c;

  public static int hide = 0x7f13015e;

  public static int language_en = 0x7f13016a;

  public static int language_ja = 0x7f13016b;

  public static int language_ko = 0x7f13016c;

  public static int language_ms = 0x7f13016d;

  public static int language_vi = 0x7f13016e;

  /**
   * language_zh_hans and language_zh_hant are separate entries, 0x7f13016f and 0x7f130170, so each
   * name resolves to its own string.
   */
  public static int language_zh_hans = 0x7f13016f;

  public static int language_zh_hant = 0x7f130170;

  public static int like_your_comment = 0x7f130175;

  public static int login = 0x7f130177;

  public static int login_agreement_desc = 0x7f130178;

  public static int login_by_google = 0x7f130179;

  public static int login_by_hbdj = 0x7f13017a;

  public static int login_reset_password = 0x7f13017b;

  /**
   * logoff and logoff2 are distinct ids, 0x7f13017c and 0x7f13017d.
   */
  public static int logoff = 0x7f13017c;

  public static int logoff2 = 0x7f13017d;

  public static int logoff_notice_coin = 0x7f13017e;

  public static int logoff_notice_normal = 0x7f13017f;

  /**
   * The values skip from 0x7f13017f for logoff_notice_normal to 0x7f130221 for modify_pwd; the
   * order rises but has gaps, so an id cannot be found by stepping from a neighbour.
   */
  public static int modify_pwd = 0x7f130221;

  public static int my_collect = 0x7f13028d;

  public static int my_history = 0x7f13028e;

  public static int my_like = 0x7f13028f;

  public static int my_message = 0x7f130290;

  public static int nickname = 0x7f13029f;

  public static int none_message = 0x7f1302a3;

  public static int none_update = 0x7f1302a7;

  public static int none_video = 0x7f1302a8;

  public static int notify_open_notification = 0x7f1302b0;

  /**
   * password_invalid and password_not_same are consecutive, 0x7f1302bf and 0x7f1302c0, but
   * identify separate strings.
   */
  public static int password_invalid = 0x7f1302bf;

  public static int password_not_same = 0x7f1302c0;

  public static int play_progress = 0x7f1302ce;

  /**
   * privacy_policy and privacy_policy2 are separate ids, 0x7f1302d7 and 0x7f1302d8.
   */
  public static int privacy_policy = 0x7f1302d7;

  public static int privacy_policy2 = 0x7f1302d8;

  public static int pwd_exceeds_limit = 0x7f1302e2;

  public static int register = 0x7f1302fa;

  public static int register_email_invalid = 0x7f1302fb;

  public static int reply_your_comment = 0x7f130302;

  public static int reset_password = 0x7f130308;

  public static int save_success = 0x7f130316;

  public static int send_success = 0x7f13032a;

  public static int setting_language = 0x7f13032e;

  public static int show = 0x7f130330;

  public static int sign_out = 0x7f130334;

  public static int sign_out_desc = 0x7f130335;

  public static int un_login = 0x7f130369;

  public static int unblock = 0x7f13036a;

  public static int update_avatar = 0x7f13036d;

  public static int upload_source = 0x7f130373;

  public static int upload_source_content = 0x7f130374;

  public static int user_agreement = 0x7f130377;

  public static int verify_account = 0x7f130379;

  public static int verify_email_desc = 0x7f13037a;

  public static int verify_email_desc2 = 0x7f13037b;

  public static int verify_tips = 0x7f13037c;

  public static int vip_expired_desc = 0x7f130396;

  public static int vip_open_title = 0x7f130397;

  public static int vip_renew_vip = 0x7f130398;

  public static int vip_status_title = 0x7f130399;

  /**
   * Private and empty, so no instance can be made outside the class.
   */
  private R$string() {
  }
}
