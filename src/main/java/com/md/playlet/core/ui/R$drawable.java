/*
 * Maps drawable resource names to the integer IDs that Android uses to load them. The values are
 * passed to setImageResource, setBackgroundResource or ContextCompat.getDrawable. Drawables loaded
 * from the same ID share their constant state. Code that changes one, for example its alpha or
 * color filter, should call mutate() first, or the change shows up on every other user of that
 * resource.
 */
package com.md.playlet.core.ui;

public final class R$drawable {
  /**
   * The constructor is private because the class is only a holder of static IDs.
   */
  private R$drawable() {}

  /**
   * The IDs rise in field order but leave gaps (2131230979 here, then 2131231017 two fields
   * later), so an ID can't be computed from its neighbour.
   */
  public static int check_agree = 2131230977;

  public static int check_ffdd53_66000000 = 2131230978;

  public static int check_gender = 2131230979;

  public static int enable_confirm = 2131231017;

  public static int enable_confirm_r8 = 2131231018;

  public static int enable_confirm_r8_2 = 2131231019;

  public static int gradient_00000000_cc000000 = 2131231105;

  public static int gradient_00000000_cc000000_ltr = 2131231106;

  public static int gradient_05dc5b_3aa7e2_a058ff_tl_br_r8 = 2131231107;

  public static int gradient_212127_2d252e_bottom_r8 = 2131231108;

  public static int gradient_212127_2d252e_ltr_r12 = 2131231109;

  public static int gradient_212127_2e2625_ltr_r12 = 2131231110;

  public static int gradient_212127_2e2625_ltr_r8 = 2131231111;

  public static int gradient_242423_35322e_ltr_r8 = 2131231112;

  public static int gradient_99000000_000000 = 2131231113;

  public static int gradient_cc000000_a1000000 = 2131231114;

  public static int gradient_f0cd8c_f9d6a3_ltr_r8 = 2131231115;

  public static int gradient_ff18d1_ff2121_ltr = 2131231116;

  public static int gradient_ff18d1_ff2121_r25 = 2131231117;

  public static int gradient_ff18d1_ff2121_rb_r12 = 2131231118;

  public static int gradient_ff18d1_ff2121_tl_br_r8 = 2131231119;

  public static int ic_back_white = 2131231128;

  public static int ic_back_yellow = 2131231129;

  public static int ic_category = 2131231141;

  public static int ic_clear = 2131231146;

  /**
   * ic_close, ic_close2 and ic_close3 hold the consecutive but distinct IDs 2131231150, 2131231151
   * and 2131231152, so each names its own resource.
   */
  public static int ic_close = 2131231150;

  public static int ic_close2 = 2131231151;

  public static int ic_close3 = 2131231152;

  public static int ic_coin = 2131231153;

  public static int ic_coin2 = 2131231154;

  public static int ic_collapse2 = 2131231156;

  public static int ic_collapse4 = 2131231157;

  public static int ic_collapse_text = 2131231158;

  public static int ic_common_top_bg = 2131231165;

  public static int ic_default = 2131231172;

  public static int ic_default_avatar = 2131231173;

  public static int ic_default_grey = 2131231174;

  public static int ic_expand4 = 2131231186;

  public static int ic_expand_text = 2131231189;

  public static int ic_like_no = 2131231236;

  public static int ic_like_yes = 2131231237;

  public static int ic_loading = 2131231238;

  public static int ic_net_error = 2131231403;

  public static int ic_none_video = 2131231409;

  public static int ic_notice = 2131231410;

  public static int ic_program_lock = 2131231415;

  public static int ic_program_lock_ad = 2131231416;

  public static int ic_rec_loading = 2131231426;

  public static int ic_reply_to = 2131231428;

  public static int ic_right = 2131231429;

  public static int ic_right2 = 2131231430;

  public static int ic_right3 = 2131231431;

  public static int ic_right4 = 2131231432;

  public static int ic_right5 = 2131231433;

  public static int ic_right6 = 2131231434;

  public static int ic_search = 2131231435;

  public static int ic_security = 2131231441;

  public static int ic_select = 2131231442;

  public static int ic_select2 = 2131231443;

  public static int ic_select_grey = 2131231444;

  public static int ic_unselect = 2131231456;

  public static int ic_upload_source_big = 2131231457;

  public static int ic_user_blocked = 2131231460;

  public static int ic_video_taken_down = 2131231479;

  public static int ic_vip_guide = 2131231481;

  /**
   * Every field is a plain int, so passing a drawable ID to getString or getColor compiles and is
   * only rejected at run time.
   */
  public static int progress_bg = 2131231855;

  public static int selector_bookmark = 2131231898;

  public static int selector_category = 2131231899;

  public static int selector_program = 2131231904;

  public static int selector_pwd_warning = 2131231905;

  public static int selector_report = 2131231906;

  public static int selector_thumb = 2131231907;

  public static int shape_18181d_r4 = 2131231909;

  public static int shape_19191d_r12 = 2131231910;

  public static int shape_19191d_r8 = 2131231911;

  public static int shape_19191d_stroke_a058ff_1_r26 = 2131231912;

  public static int shape_19191d_top_r12 = 2131231913;

  public static int shape_19f9d6a2_r4 = 2131231914;

  public static int shape_19ffffff_r16 = 2131231915;

  public static int shape_1b0200_r8 = 2131231916;

  public static int shape_1c1c1c_bottom_r4 = 2131231917;

  public static int shape_212127_bottom_r4 = 2131231918;

  public static int shape_212127_r12 = 2131231919;

  public static int shape_212127_r26 = 2131231920;

  public static int shape_212127_r4 = 2131231921;

  public static int shape_212127_r8 = 2131231922;

  public static int shape_212127_stroke_333333_1_r12 = 2131231923;

  public static int shape_212127_stroke_333333_1_r26 = 2131231924;

  public static int shape_212127_stroke_a058ff_05_r4 = 2131231925;

  public static int shape_212127_stroke_a058ff_05_r8 = 2131231926;

  public static int shape_212127_stroke_ff0000_05_r26 = 2131231927;

  public static int shape_212127_stroke_ff1c7b_1_r8 = 2131231928;

  public static int shape_212127_top_r12 = 2131231929;

  public static int shape_222222_r2 = 2131231930;

  public static int shape_222224_r3 = 2131231931;

  public static int shape_262626_r4 = 2131231932;

  public static int shape_27272c_r2 = 2131231933;

  public static int shape_303034_r26 = 2131231934;

  public static int shape_322f35_r8 = 2131231935;

  public static int shape_33a058ff_r26 = 2131231936;

  public static int shape_33a058ff_r8 = 2131231937;

  public static int shape_33ffffff_r4 = 2131231938;

  public static int shape_33ffffff_r8 = 2131231939;

  public static int shape_34264a_r8 = 2131231940;

  public static int shape_70000000_r26 = 2131231941;

  public static int shape_80000000_r4 = 2131231942;

  public static int shape_80000000_r8 = 2131231943;

  public static int shape_a058ff_r26 = 2131231944;

  public static int shape_a058ff_r4 = 2131231945;

  public static int shape_a058ff_r8 = 2131231946;

  public static int shape_a058ff_top_r8 = 2131231947;

  public static int shape_cc000000_r4 = 2131231948;

  public static int shape_cc000000_tl_br_r4 = 2131231949;

  public static int shape_cd1857_tl_br_r8 = 2131231950;

  public static int shape_cd1857_tr_bl_r8 = 2131231951;

  public static int shape_eedcc2_stroke_52525a_r8 = 2131231952;

  public static int shape_f0cd8c_r26 = 2131231953;

  public static int shape_ffec69_r26 = 2131231954;

  public static int shape_ffffff_r12 = 2131231955;

  public static int shape_ffffff_r26 = 2131231956;

  public static int shape_ffffff_r4 = 2131231957;

  public static int shape_message_dot = 2131231958;

  public static int shape_stroke_80a058ff_05_r10 = 2131231959;

  public static int shape_stroke_80ffffff_1_r10 = 2131231960;

  public static int shape_stroke_ff1c7b_05_r10 = 2131231961;
}
