/*
 * Holds int identifiers for view ids in the account package as public static fields, one per name,
 * with no methods and a private constructor that stops instantiation. Values strictly increase in
 * declaration order, from 0x7f0a007f for appBarLayout to 0x7f0a0591 for view_wallet_bg, so every
 * name maps to its own value, and all share the 0x7f0a prefix.
 */
package com.md.playlet.feature.account;

/**
 * Entries are plain ints, so the compiler accepts any of them where a view id is asked for; a
 * wrong name shows up only when a lookup by that id finds nothing or the wrong view.
 */
public final class R$id {
  /**
   * Mutable static fields: reads see the current value at run time rather than an inlined number,
   * and a reassignment changes it for every later reader.
   */
  public static int appBarLayout = 0x7f0a007f;

  public static int bottom_layout = 0x7f0a00b4;

  public static int btn_sign_out = 0x7f0a00c1;

  public static int btn_switch_follow_system = 0x7f0a00c4;

  public static int cb_agreement = 0x7f0a00e2;

  public static int cl_bottom = 0x7f0a00f2;

  public static int cl_top_content = 0x7f0a00f5;

  public static int collapsingLayout = 0x7f0a00ff;

  public static int coordinatorLayout = 0x7f0a0116;

  /**
   * dragView and drag_v_flash sit next to each other, 0x7f0a0148 and 0x7f0a0149, yet are separate
   * ids.
   */
  public static int dragView = 0x7f0a0148;

  public static int drag_v_flash = 0x7f0a0149;

  public static int et_account = 0x7f0a015f;

  public static int et_code = 0x7f0a0160;

  public static int et_email = 0x7f0a0162;

  public static int et_invite_code = 0x7f0a0163;

  public static int et_name = 0x7f0a0164;

  public static int et_password = 0x7f0a0165;

  /**
   * et_password_layout and et_password_layout2 are separate ids, 0x7f0a0166 and 0x7f0a0167, so
   * code meant for one view does not reach the other.
   */
  public static int et_password_layout = 0x7f0a0166;

  public static int et_password_layout2 = 0x7f0a0167;

  public static int et_password_old = 0x7f0a0168;

  public static int fl_content = 0x7f0a01ba;

  public static int fl_seek_view = 0x7f0a01bb;

  public static int guide_line = 0x7f0a01d4;

  public static int iv_action = 0x7f0a01ff;

  public static int iv_avatar = 0x7f0a0203;

  public static int iv_back = 0x7f0a0204;

  public static int iv_block = 0x7f0a020c;

  public static int iv_clear = 0x7f0a020e;

  public static int iv_close = 0x7f0a020f;

  public static int iv_cover = 0x7f0a0212;

  public static int iv_delete = 0x7f0a0213;

  public static int iv_gift = 0x7f0a0215;

  public static int iv_icon = 0x7f0a0217;

  public static int iv_image = 0x7f0a0218;

  /**
   * iv_login_google, tv_login_google and view_login_google hold three different values, so each
   * identifies a different view even though the names overlap.
   */
  public static int iv_login_google = 0x7f0a021d;

  public static int iv_login_seal = 0x7f0a021e;

  public static int iv_login_third = 0x7f0a021f;

  public static int iv_message = 0x7f0a0220;

  public static int iv_more_action = 0x7f0a0221;

  public static int iv_my_purchased = 0x7f0a0222;

  public static int iv_security = 0x7f0a022a;

  public static int iv_select = 0x7f0a022b;

  public static int iv_sys_icon = 0x7f0a022d;

  public static int iv_top_bg = 0x7f0a0230;

  public static int iv_user = 0x7f0a0232;

  public static int ll_agreement = 0x7f0a0250;

  public static int ll_content = 0x7f0a0251;

  public static int ll_vip_rights = 0x7f0a0255;

  public static int loading_progress = 0x7f0a025c;

  /**
   * Here the values jump from 0x7f0a025c to 0x7f0a0407: the order rises but is not contiguous, so
   * no id can be derived from its neighbour by adding one.
   */
  public static int radio_group_gender = 0x7f0a0407;

  public static int recyclerView = 0x7f0a0410;

  public static int refreshLayout = 0x7f0a0414;

  public static int seekbar = 0x7f0a0448;

  public static int shimmer_layout = 0x7f0a044f;

  /**
   * smartRefreshLayout and refreshLayout are distinct entries, 0x7f0a045a and 0x7f0a0414.
   */
  public static int smartRefreshLayout = 0x7f0a045a;

  public static int space_bottom = 0x7f0a0464;

  public static int tabLayout = 0x7f0a0495;

  public static int toolbar = 0x7f0a04c6;

  public static int top_space = 0x7f0a04cd;

  public static int tv_agreement = 0x7f0a04e6;

  public static int tv_bind_email = 0x7f0a04ee;

  public static int tv_cancel = 0x7f0a04ef;

  public static int tv_coin = 0x7f0a04f1;

  public static int tv_collect = 0x7f0a04f2;

  public static int tv_comment_count = 0x7f0a04f3;

  public static int tv_confirm = 0x7f0a04f4;

  public static int tv_content = 0x7f0a04f5;

  public static int tv_delete = 0x7f0a04f9;

  public static int tv_desc = 0x7f0a04fa;

  public static int tv_done = 0x7f0a04fe;

  public static int tv_edit = 0x7f0a04ff;

  public static int tv_expand = 0x7f0a0500;

  public static int tv_female = 0x7f0a0501;

  public static int tv_follow_system = 0x7f0a0502;

  public static int tv_gender = 0x7f0a0504;

  public static int tv_gift_desc = 0x7f0a0505;

  public static int tv_like_count = 0x7f0a0509;

  public static int tv_login = 0x7f0a050b;

  public static int tv_login_google = 0x7f0a050c;

  public static int tv_login_seal = 0x7f0a050d;

  public static int tv_male = 0x7f0a050e;

  public static int tv_name = 0x7f0a0510;

  public static int tv_open = 0x7f0a0513;

  public static int tv_open_vip = 0x7f0a0514;

  public static int tv_post = 0x7f0a0518;

  public static int tv_pwd_tips1 = 0x7f0a051e;

  public static int tv_pwd_tips2 = 0x7f0a051f;

  public static int tv_recharge = 0x7f0a0522;

  public static int tv_refresh = 0x7f0a0527;

  public static int tv_register = 0x7f0a0528;

  public static int tv_reply_content = 0x7f0a0529;

  public static int tv_resend = 0x7f0a052b;

  public static int tv_reset_password = 0x7f0a052c;

  public static int tv_save = 0x7f0a0530;

  public static int tv_say_sth = 0x7f0a0531;

  public static int tv_secrecy = 0x7f0a0533;

  public static int tv_select_all = 0x7f0a0534;

  public static int tv_show_pwd = 0x7f0a0538;

  public static int tv_tags = 0x7f0a0546;

  public static int tv_time = 0x7f0a0548;

  public static int tv_tips1 = 0x7f0a054b;

  public static int tv_tips2 = 0x7f0a054c;

  public static int tv_title = 0x7f0a054d;

  public static int tv_unblock = 0x7f0a054e;

  public static int tv_user = 0x7f0a0550;

  public static int tv_vip_content = 0x7f0a0555;

  public static int tv_vip_title = 0x7f0a0556;

  public static int tv_wallet = 0x7f0a0557;

  /**
   * viewPager (0x7f0a056a) and view_pager (0x7f0a0581) are different ids, so a view tagged with
   * one is not found by a lookup with the other.
   */
  public static int viewPager = 0x7f0a056a;

  public static int view_bg = 0x7f0a056c;

  public static int view_content = 0x7f0a056f;

  public static int view_line = 0x7f0a0573;

  public static int view_line_vertical = 0x7f0a0579;

  public static int view_login_google = 0x7f0a057a;

  public static int view_login_seal = 0x7f0a057b;

  public static int view_msg_dot = 0x7f0a057e;

  public static int view_pager = 0x7f0a0581;

  public static int view_stub_notification = 0x7f0a0582;

  public static int view_title = 0x7f0a0586;

  public static int view_video_bg = 0x7f0a058f;

  public static int view_vip_bg = 0x7f0a0590;

  public static int view_wallet_bg = 0x7f0a0591;

  /**
   * Private and empty, so the class is never instantiated from outside; only the static fields are
   * used.
   */
  private R$id() {
  }
}
