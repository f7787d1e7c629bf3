/*
 * Maps layout file names to resource IDs, which setContentView or LayoutInflater.inflate take to
 * build a view tree from the XML.
 */
package com.md.playlet.core.ui;

public final class R$layout {
  private R$layout() {}

  /**
   * With LayoutInflater.inflate, the parent and attachToRoot arguments decide two things: whether
   * the XML root's layout_ parameters are kept, and whether the result is already added to the
   * parent.
   */
  public static int base_activity = 2131558458;

  public static int base_activity_refresh = 2131558459;

  public static int base_fragment = 2131558460;

  public static int base_fragment_refresh = 2131558461;

  public static int base_title_layout = 2131558462;

  public static int base_view_stub_top_title = 2131558463;

  public static int dialog_common_action = 2131558498;

  public static int dialog_progress_loading = 2131558508;

  public static int item_shimmer = 2131558583;

  public static int layout_network_error = 2131558599;

  public static int layout_recycler_view = 2131558600;

  public static int layout_refresh_header = 2131558601;

  public static int layout_state = 2131558605;

  public static int layout_tab = 2131558606;

  public static int layout_tab_bottom = 2131558607;

  public static int layout_tab_left = 2131558608;

  public static int layout_tab_right = 2131558609;

  public static int layout_tab_segment = 2131558610;

  public static int layout_tab_top = 2131558611;

  public static int layout_tab_vertical = 2131558612;

  public static int layout_top_image = 2131558613;

  public static int layout_viewpager = 2131558617;
}
