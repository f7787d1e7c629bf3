/*
 * Maps color resource names to integer resource IDs. Each value is an ID, not a color. Code turns
 * it into an ARGB int with ContextCompat.getColor or Resources.getColor, or into a ColorStateList
 * with getColorStateList when the resource defines states. Passing a field straight to
 * setTextColor or setBackgroundColor compiles, because both take an int, but it paints the ID's
 * own bits as the color.
 */
package com.md.playlet.core.ui;

public final class R$color {
  /**
   * The constructor is private so the class stays a holder of static fields with no instances.
   */
  private R$color() {}

  /**
   * black (2131099703) and color_black (2131099849) are distinct IDs, so they name two separate
   * resources whose values need not match. Swapping one for the other is not a no-op.
   */
  public static int black = 2131099703;

  /**
   * The IDs ascend in the same order as the field names, from 2131099703 here to 2131100997 at
   * white. There are gaps, such as 2131100002 to 2131100938, so no ID can be derived from another
   * by an offset.
   */
  public static int check_19191d_ffdd53 = 2131099743;

  public static int check_a058ff_666666 = 2131099744;

  public static int check_video_quality_1080p = 2131099745;

  public static int color_05dc5b = 2131099746;

  public static int color_070111 = 2131099747;

  public static int color_0a000000 = 2131099748;

  public static int color_0a1a203c = 2131099749;

  public static int color_111111 = 2131099750;

  public static int color_121215 = 2131099751;

  public static int color_18181d = 2131099752;

  public static int color_19191d = 2131099753;

  public static int color_19f9d6a2 = 2131099754;

  public static int color_19ffffff = 2131099755;

  public static int color_1a203c = 2131099756;

  public static int color_1b0200 = 2131099757;

  public static int color_1c1c1c = 2131099758;

  public static int color_1f1f1f = 2131099759;

  public static int color_20000000 = 2131099760;

  public static int color_212121 = 2131099761;

  public static int color_212127 = 2131099762;

  public static int color_222222 = 2131099763;

  public static int color_222224 = 2131099764;

  public static int color_231c0a = 2131099765;

  public static int color_232434 = 2131099766;

  public static int color_242423 = 2131099767;

  public static int color_242428 = 2131099768;

  public static int color_262626 = 2131099769;

  public static int color_27272c = 2131099770;

  public static int color_298918 = 2131099771;

  public static int color_2cdf80 = 2131099772;

  public static int color_2d252e = 2131099773;

  public static int color_2e2625 = 2131099774;

  public static int color_2fce1a = 2131099775;

  public static int color_303034 = 2131099776;

  public static int color_303038 = 2131099777;

  public static int color_322f35 = 2131099778;

  public static int color_33000000 = 2131099779;

  public static int color_33111111 = 2131099780;

  public static int color_331a203c = 2131099781;

  public static int color_333333 = 2131099782;

  public static int color_33768c8c = 2131099783;

  public static int color_33999999 = 2131099784;

  public static int color_33a058ff = 2131099785;

  public static int color_33ffffff = 2131099786;

  /**
   * Java identifiers are case-sensitive, so this field must be written with its capital letters
   * exactly as declared.
   */
  public static int color_34264A = 2131099787;

  public static int color_35322e = 2131099788;

  public static int color_3aa7e2 = 2131099789;

  public static int color_3da8ff = 2131099790;

  public static int color_3f3f3f = 2131099791;

  public static int color_444444 = 2131099792;

  public static int color_484238 = 2131099793;

  public static int color_4c000000 = 2131099794;

  public static int color_4c1a203c = 2131099795;

  public static int color_4c666666 = 2131099796;

  public static int color_4ccaad82 = 2131099797;

  public static int color_4cffffff = 2131099798;

  public static int color_52525a = 2131099799;

  public static int color_5f6fff = 2131099800;

  public static int color_66000000 = 2131099801;

  public static int color_661a203c = 2131099802;

  public static int color_666666 = 2131099803;

  public static int color_70000000 = 2131099804;

  public static int color_7274ff = 2131099805;

  public static int color_735209 = 2131099806;

  public static int color_7597ff = 2131099807;

  public static int color_783316 = 2131099808;

  public static int color_7c2ddb = 2131099809;

  public static int color_7ce9ff = 2131099810;

  public static int color_80000000 = 2131099811;

  public static int color_80111111 = 2131099812;

  public static int color_801a203c = 2131099813;

  public static int color_803f3f3f = 2131099814;

  public static int color_80735209 = 2131099815;

  public static int color_807c2ddb = 2131099816;

  public static int color_80999999 = 2131099817;

  public static int color_80a058ff = 2131099818;

  public static int color_80cccccc = 2131099819;

  public static int color_80edbb66 = 2131099820;

  public static int color_80f2f2f2 = 2131099821;

  public static int color_80f6f6f6 = 2131099822;

  public static int color_80ffffff = 2131099823;

  public static int color_838694 = 2131099824;

  public static int color_83d532 = 2131099825;

  public static int color_83d82f = 2131099826;

  public static int color_888898 = 2131099827;

  public static int color_923fff = 2131099828;

  public static int color_939696 = 2131099829;

  public static int color_93ff5e = 2131099830;

  public static int color_956ccb = 2131099831;

  public static int color_979797 = 2131099832;

  public static int color_99000000 = 2131099833;

  public static int color_999999 = 2131099834;

  public static int color_99ffffff = 2131099835;

  public static int color_9e9e9e = 2131099836;

  public static int color_a000000 = 2131099837;

  public static int color_a050fb = 2131099838;

  public static int color_a058ff = 2131099839;

  public static int color_a1000000 = 2131099840;

  public static int color_ac6648 = 2131099841;

  public static int color_adadad = 2131099842;

  public static int color_b171ff = 2131099843;

  public static int color_b3000000 = 2131099844;

  public static int color_b3a58f = 2131099845;

  public static int color_b3ffffff = 2131099846;

  public static int color_b890e8 = 2131099847;

  public static int color_bbbbbb = 2131099848;

  public static int color_black = 2131099849;

  public static int color_c4c4c4 = 2131099850;

  public static int color_caad82 = 2131099851;

  public static int color_cc000000 = 2131099852;

  public static int color_cccccc = 2131099853;

  public static int color_ccffffff = 2131099854;

  public static int color_cd1857 = 2131099855;

  public static int color_d4612c = 2131099856;

  public static int color_d63333 = 2131099857;

  public static int color_d8d8d8 = 2131099858;

  public static int color_d94fff = 2131099859;

  public static int color_dadada = 2131099860;

  public static int color_dadee4 = 2131099861;

  public static int color_db2da1 = 2131099862;

  public static int color_dbd9da = 2131099863;

  public static int color_dbe4ff = 2131099864;

  public static int color_dcd2e2 = 2131099865;

  public static int color_e4715a = 2131099866;

  public static int color_e5ab28 = 2131099867;

  public static int color_e6000000 = 2131099868;

  public static int color_e61a203c = 2131099869;

  public static int color_e6cccccc = 2131099870;

  public static int color_e6ffffff = 2131099871;

  public static int color_e7701c = 2131099872;

  public static int color_ece4f6 = 2131099873;

  public static int color_edbb66 = 2131099874;

  public static int color_eedcc2 = 2131099875;

  public static int color_eee1fe = 2131099876;

  public static int color_eeeeee = 2131099877;

  public static int color_eef9f9 = 2131099878;

  public static int color_efa2ff = 2131099879;

  public static int color_f0cd8c = 2131099880;

  public static int color_f1f1f1 = 2131099881;

  public static int color_f4f4f4 = 2131099882;

  public static int color_f63c00 = 2131099883;

  public static int color_f65000 = 2131099884;

  public static int color_f6eeff = 2131099885;

  public static int color_f6f1f1 = 2131099886;

  public static int color_f6f6f6 = 2131099887;

  public static int color_f7295c = 2131099888;

  public static int color_f7833a = 2131099889;

  public static int color_f79341 = 2131099890;

  public static int color_f7a934 = 2131099891;

  public static int color_f7f7f7 = 2131099892;

  /**
   * This field and the next hold the adjacent IDs 2131099893 and 2131099894, which belong to two
   * separate resources. A one-character slip between the two names picks the other resource with
   * no compile error.
   */
  public static int color_f9d6a2 = 2131099893;

  public static int color_f9d6a3 = 2131099894;

  public static int color_f9f9f9 = 2131099895;

  public static int color_faa815 = 2131099896;

  public static int color_faebff = 2131099897;

  public static int color_fb5050 = 2131099898;

  public static int color_fc724e = 2131099899;

  public static int color_fcab31 = 2131099900;

  public static int color_fd9e04 = 2131099901;

  public static int color_fdb204 = 2131099902;

  public static int color_fe5d33 = 2131099903;

  public static int color_ff0000 = 2131099904;

  public static int color_ff1375 = 2131099905;

  public static int color_ff18d1 = 2131099906;

  public static int color_ff1c7b = 2131099907;

  public static int color_ff2121 = 2131099908;

  public static int color_ff255c = 2131099909;

  public static int color_ff28a2 = 2131099910;

  public static int color_ff2d34 = 2131099911;

  public static int color_ff2d43 = 2131099912;

  public static int color_ff3711 = 2131099913;

  public static int color_ff4545 = 2131099914;

  public static int color_ff4a50 = 2131099915;

  public static int color_ff4a71 = 2131099916;

  public static int color_ff4e4e = 2131099917;

  public static int color_ff5176 = 2131099918;

  public static int color_ff5257 = 2131099919;

  public static int color_ff7474 = 2131099920;

  public static int color_ff864c = 2131099921;

  public static int color_ff8ba9 = 2131099922;

  public static int color_ff98ea = 2131099923;

  public static int color_ffa100 = 2131099924;

  public static int color_ffa573 = 2131099925;

  public static int color_ffac34 = 2131099926;

  public static int color_ffae71 = 2131099927;

  public static int color_ffbbe8 = 2131099928;

  public static int color_ffc69d = 2131099929;

  public static int color_ffc6a7 = 2131099930;

  public static int color_ffca1c = 2131099931;

  public static int color_ffd1c2 = 2131099932;

  public static int color_ffd290 = 2131099933;

  public static int color_ffdd53 = 2131099934;

  public static int color_ffdeeb = 2131099935;

  public static int color_ffe2b6 = 2131099936;

  public static int color_ffe5c2 = 2131099937;

  public static int color_ffe7db = 2131099938;

  public static int color_ffe9e1 = 2131099939;

  public static int color_ffec69 = 2131099940;

  public static int color_ffed6f = 2131099941;

  public static int color_fff3f0 = 2131099942;

  public static int color_fff7f7 = 2131099943;

  /**
   * color_ffffff (2131099944) and white (2131100997) are separate IDs. Code that compares color
   * IDs with == treats them as different even if both resolve to the same color.
   */
  public static int color_ffffff = 2131099944;

  /**
   * The IDs jump here from 2131099944 to 2131100000. Code should go through the field names rather
   * than literal numbers, because the resource build assigns the numbers.
   */
  public static int enable_f7295c_666666 = 2131100000;

  public static int enable_ffca1c_666666 = 2131100001;

  public static int enable_ffffff_666666 = 2131100002;

  public static int purple_200 = 2131100938;

  public static int purple_500 = 2131100939;

  public static int purple_700 = 2131100940;

  /**
   * Like every field here this is a plain int, so nothing at compile time stops it being passed
   * where a drawable or string ID is expected. A lookup with the wrong resource type is caught, if
   * at all, only at run time.
   */
  public static int selector_19191d_ffdd53 = 2131100947;

  public static int selector_2fce1a_999999 = 2131100948;

  public static int selector_666666_19191d = 2131100949;

  public static int selector_666666_cccccc = 2131100950;

  public static int selector_666666_ffffff = 2131100951;

  public static int selector_999999_ffed6f = 2131100952;

  public static int selector_a058ff_666666 = 2131100953;

  public static int selector_a058ff_80ffffff = 2131100954;

  public static int selector_a058ff_cccccc = 2131100955;

  public static int selector_cccccc_666666 = 2131100956;

  public static int selector_fd9e04_ffffff = 2131100957;

  public static int selector_ffffff_cccccc = 2131100958;

  public static int shape_video_quality = 2131100959;

  public static int teal_200 = 2131100966;

  public static int teal_700 = 2131100967;

  public static int transparent = 2131100970;

  public static int white = 2131100997;
}
