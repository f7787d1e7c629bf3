/*
 * Maps view ID names to the integer IDs that layouts declare and findViewById takes. findViewById
 * returns null when no view in the searched hierarchy carries the ID, so callers have to handle
 * that case. Every value in this class is distinct from the others.
 */
package com.md.playlet.core.ui;

public final class R$id {
  private R$id() {}

  /**
   * The upper-case entries, from here through TRIANGLE, are ordinary ints like the rest. Nothing
   * in their type keeps them apart from view IDs such as btn_confirm.
   */
  public static int BLOCK = 2131361793;

  public static int BOTH = 2131361794;

  public static int BOTTOM = 2131361795;

  public static int CUSTOM_DRAWABLE = 2131361805;

  public static int DST_IN = 2131361806;

  public static int LEFT = 2131361810;

  public static int NONE = 2131361813;

  public static int NORMAL = 2131361814;

  public static int RIGHT = 2131361816;

  public static int SELECT = 2131361817;

  public static int SRC_ATOP = 2131361822;

  public static int SRC_IN = 2131361823;

  public static int TOP = 2131361826;

  public static int TRIANGLE = 2131361829;

  public static int bottom_to_top = 2131361973;

  public static int btn_confirm = 2131361983;

  public static int btn_reload = 2131361984;

  public static int coil_image_tag_id = 2131362045;

  public static int expand_params_id = 2131362208;

  public static int iv_baseTitleLeft = 2131362310;

  public static int iv_baseTitleRight = 2131362311;

  public static int iv_image = 2131362328;

  public static int iv_progress = 2131362339;

  public static int iv_tab_icon = 2131362350;

  public static int left_to_right = 2131362370;

  public static int linear = 2131362375;

  public static int ll_tap = 2131362388;

  public static int loading = 2131362394;

  public static int mClBaseContent = 2131362402;

  public static int radial = 2131362820;

  /**
   * If two inflated layouts both declare this ID, findViewById returns the first match in its
   * search. Lookups should therefore start from the nearest parent that holds the wanted view.
   */
  public static int recyclerView = 2131362832;

  public static int restart = 2131362839;

  public static int reverse = 2131362841;

  public static int right_to_left = 2131362850;

  public static int rtv_msg_tip = 2131362856;

  public static int shimmer_container = 2131362894;

  public static int smartRefreshLayout = 2131362906;

  public static int space_error_bottom = 2131362918;

  public static int space_error_top = 2131362919;

  public static int titleLayout = 2131363010;

  public static int top_to_bottom = 2131363022;

  public static int tv_baseTitleRight = 2131363051;

  public static int tv_baseTitleText = 2131363052;

  public static int tv_cancel = 2131363055;

  public static int tv_confirm = 2131363060;

  public static int tv_content = 2131363061;

  public static int tv_loading = 2131363082;

  public static int tv_tab_title = 2131363140;

  public static int tv_title = 2131363149;

  public static int viewPager = 2131363178;

  public static int view_baseLine = 2131363179;

  public static int view_line = 2131363187;

  public static int view_line_vertical = 2131363193;

  public static int vs_baseTitle = 2131363222;
}
