/*
 * Groups attribute IDs into one array per custom view, plus index constants into each array. A
 * view passes an array such as MsgView to obtainStyledAttributes, then reads each value from the
 * returned TypedArray at the matching index, for example getColor(MsgView_mv_backgroundColor,
 * default), and calls recycle() when done. Each index constant must equal the position of its
 * attribute's ID in the array. For example, MsgView[0] is 2130969701, which is
 * R$attr.mv_backgroundColor, and MsgView_mv_backgroundColor is 0. Within each array the IDs are in
 * ascending order.
 */
package com.md.playlet.core.ui;

public final class R$styleable {
  private R$styleable() {}

  /**
   * Holds 32 attribute IDs, indexed 0 to 31 by the CommonTabLayout_ constants below. The array
   * leaves out some tl_ attributes that other tab layouts use, for example 2130970231
   * (tl_indicator_res) between positions 18 and 19. Those attributes never reach a view that reads
   * with this array, even when they are set in XML.
   */
  public static int[] CommonTabLayout = new int[] {
      2130970212,
      2130970213,
      2130970214,
      2130970215,
      2130970216,
      2130970217,
      2130970218,
      2130970219,
      2130970220,
      2130970221,
      2130970222,
      2130970223,
      2130970224,
      2130970225,
      2130970226,
      2130970227,
      2130970228,
      2130970229,
      2130970230,
      2130970232,
      2130970233,
      2130970236,
      2130970237,
      2130970238,
      2130970239,
      2130970240,
      2130970241,
      2130970243,
      2130970245,
      2130970246,
      2130970247,
      2130970248
  };

  /**
   * Each constant is a position, not an attribute ID. Passing 2130970212 itself to a TypedArray
   * getter would index far outside the array instead of reading the attribute.
   */
  public static int CommonTabLayout_tl_divider_color = 0;

  public static int CommonTabLayout_tl_divider_padding = 1;

  public static int CommonTabLayout_tl_divider_width = 2;

  public static int CommonTabLayout_tl_iconGravity = 3;

  public static int CommonTabLayout_tl_iconHeight = 4;

  public static int CommonTabLayout_tl_iconMargin = 5;

  public static int CommonTabLayout_tl_iconVisible = 6;

  public static int CommonTabLayout_tl_iconWidth = 7;

  public static int CommonTabLayout_tl_indicator_anim_duration = 8;

  public static int CommonTabLayout_tl_indicator_anim_enable = 9;

  public static int CommonTabLayout_tl_indicator_bounce_enable = 10;

  public static int CommonTabLayout_tl_indicator_color = 11;

  public static int CommonTabLayout_tl_indicator_corner_radius = 12;

  public static int CommonTabLayout_tl_indicator_gravity = 13;

  public static int CommonTabLayout_tl_indicator_height = 14;

  public static int CommonTabLayout_tl_indicator_margin_bottom = 15;

  public static int CommonTabLayout_tl_indicator_margin_left = 16;

  public static int CommonTabLayout_tl_indicator_margin_right = 17;

  public static int CommonTabLayout_tl_indicator_margin_top = 18;

  /**
   * Position 19 holds 2130970232. The jump from 2130970230 at position 18 is the left-out
   * tl_indicator_res, so here the indices and the attribute IDs don't advance together.
   */
  public static int CommonTabLayout_tl_indicator_style = 19;

  public static int CommonTabLayout_tl_indicator_width = 20;

  public static int CommonTabLayout_tl_tab_padding = 21;

  public static int CommonTabLayout_tl_tab_space_equal = 22;

  public static int CommonTabLayout_tl_tab_width = 23;

  public static int CommonTabLayout_tl_textAllCaps = 24;

  public static int CommonTabLayout_tl_textBold = 25;

  public static int CommonTabLayout_tl_textSelectColor = 26;

  /**
   * Position 27 is 2130970243. tl_textSelectSize (2130970242) is not in this array, unlike
   * SlidingTabLayout, where it sits at index 21.
   */
  public static int CommonTabLayout_tl_textUnselectColor = 27;

  public static int CommonTabLayout_tl_textsize = 28;

  public static int CommonTabLayout_tl_underline_color = 29;

  public static int CommonTabLayout_tl_underline_gravity = 30;

  public static int CommonTabLayout_tl_underline_height = 31;

  /**
   * Holds six consecutive IDs, 2130969701 to 2130969706, read through the MsgView_ indices 0 to 5.
   */
  public static int[] MsgView = new int[] {
      2130969701,
      2130969702,
      2130969703,
      2130969704,
      2130969705,
      2130969706
  };

  public static int MsgView_mv_backgroundColor = 0;

  public static int MsgView_mv_cornerRadius = 1;

  public static int MsgView_mv_isRadiusHalfHeight = 2;

  public static int MsgView_mv_isWidthHeightEqual = 3;

  public static int MsgView_mv_strokeColor = 4;

  public static int MsgView_mv_strokeWidth = 5;

  /**
   * Holds three IDs at positions 0 to 2. An index taken from another view's constants, such as
   * MsgView_mv_strokeWidth (5), falls outside this three-entry array.
   */
  public static int[] RealtimeBlurView = new int[] {
      2130969797,
      2130969798,
      2130969799
  };

  public static int RealtimeBlurView_realtimeBlurRadius = 0;

  public static int RealtimeBlurView_realtimeDownsampleFactor = 1;

  public static int RealtimeBlurView_realtimeOverlayColor = 2;

  /**
   * Holds five IDs in ascending numeric order, matching indices 0 to 4: 2130968710
   * bottomLeft_radius, 2130968712 bottomRight_radius, 2130969026 corner_radius, 2130970259
   * topLeft_radius and 2130970260 topRight_radius.
   */
  public static int[] RoundCornerLayout = new int[] {
      2130968710,
      2130968712,
      2130969026,
      2130970259,
      2130970260
  };

  public static int RoundCornerLayout_bottomLeft_radius = 0;

  public static int RoundCornerLayout_bottomRight_radius = 1;

  public static int RoundCornerLayout_corner_radius = 2;

  public static int RoundCornerLayout_topLeft_radius = 3;

  public static int RoundCornerLayout_topRight_radius = 4;

  /**
   * Holds four consecutive IDs, 2130969778 to 2130969781, at positions 0 to 3.
   */
  public static int[] RoundProgressView = new int[] {
      2130969778,
      2130969779,
      2130969780,
      2130969781
  };

  public static int RoundProgressView_progress_circle_width = 0;

  public static int RoundProgressView_progress_radius = 1;

  public static int RoundProgressView_progress_reached_color = 2;

  public static int RoundProgressView_progress_unreached_color = 3;

  /**
   * Holds 24 IDs. tl_divider_color (2130970212) sits at position 3 here but at 0 in
   * CommonTabLayout and SlidingTabLayout. A SegmentTabLayout read must therefore use
   * SegmentTabLayout_tl_divider_color, not a constant from another styleable.
   */
  public static int[] SegmentTabLayout = new int[] {
      2130970209,
      2130970210,
      2130970211,
      2130970212,
      2130970213,
      2130970214,
      2130970220,
      2130970221,
      2130970222,
      2130970223,
      2130970224,
      2130970226,
      2130970227,
      2130970228,
      2130970229,
      2130970230,
      2130970236,
      2130970237,
      2130970238,
      2130970239,
      2130970240,
      2130970241,
      2130970243,
      2130970245
  };

  /**
   * The three tl_bar_ attributes come first because their IDs, 2130970209 to 2130970211, are the
   * lowest in the array.
   */
  public static int SegmentTabLayout_tl_bar_color = 0;

  public static int SegmentTabLayout_tl_bar_stroke_color = 1;

  public static int SegmentTabLayout_tl_bar_stroke_width = 2;

  public static int SegmentTabLayout_tl_divider_color = 3;

  public static int SegmentTabLayout_tl_divider_padding = 4;

  public static int SegmentTabLayout_tl_divider_width = 5;

  public static int SegmentTabLayout_tl_indicator_anim_duration = 6;

  public static int SegmentTabLayout_tl_indicator_anim_enable = 7;

  public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;

  public static int SegmentTabLayout_tl_indicator_color = 9;

  public static int SegmentTabLayout_tl_indicator_corner_radius = 10;

  public static int SegmentTabLayout_tl_indicator_height = 11;

  public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;

  public static int SegmentTabLayout_tl_indicator_margin_left = 13;

  public static int SegmentTabLayout_tl_indicator_margin_right = 14;

  public static int SegmentTabLayout_tl_indicator_margin_top = 15;

  public static int SegmentTabLayout_tl_tab_padding = 16;

  public static int SegmentTabLayout_tl_tab_space_equal = 17;

  public static int SegmentTabLayout_tl_tab_width = 18;

  public static int SegmentTabLayout_tl_textAllCaps = 19;

  public static int SegmentTabLayout_tl_textBold = 20;

  public static int SegmentTabLayout_tl_textSelectColor = 21;

  public static int SegmentTabLayout_tl_textUnselectColor = 22;

  public static int SegmentTabLayout_tl_textsize = 23;

  /**
   * Holds 21 consecutive IDs, 2130969862 to 2130969882, so here the index equals the ID minus
   * 2130969862. For example, shimmer_tilt is 2130969881 and ShimmerFrameLayout_shimmer_tilt is 19.
   * That rule holds only for this array.
   */
  public static int[] ShimmerFrameLayout = new int[] {
      2130969862,
      2130969863,
      2130969864,
      2130969865,
      2130969866,
      2130969867,
      2130969868,
      2130969869,
      2130969870,
      2130969871,
      2130969872,
      2130969873,
      2130969874,
      2130969875,
      2130969876,
      2130969877,
      2130969878,
      2130969879,
      2130969880,
      2130969881,
      2130969882
  };

  public static int ShimmerFrameLayout_shimmer_auto_start = 0;

  public static int ShimmerFrameLayout_shimmer_base_alpha = 1;

  public static int ShimmerFrameLayout_shimmer_base_color = 2;

  public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;

  public static int ShimmerFrameLayout_shimmer_colored = 4;

  public static int ShimmerFrameLayout_shimmer_direction = 5;

  public static int ShimmerFrameLayout_shimmer_dropoff = 6;

  public static int ShimmerFrameLayout_shimmer_duration = 7;

  public static int ShimmerFrameLayout_shimmer_fixed_height = 8;

  public static int ShimmerFrameLayout_shimmer_fixed_width = 9;

  public static int ShimmerFrameLayout_shimmer_height_ratio = 10;

  public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;

  public static int ShimmerFrameLayout_shimmer_highlight_color = 12;

  public static int ShimmerFrameLayout_shimmer_intensity = 13;

  public static int ShimmerFrameLayout_shimmer_porter_duff_mode = 14;

  public static int ShimmerFrameLayout_shimmer_repeat_count = 15;

  public static int ShimmerFrameLayout_shimmer_repeat_delay = 16;

  public static int ShimmerFrameLayout_shimmer_repeat_mode = 17;

  public static int ShimmerFrameLayout_shimmer_shape = 18;

  public static int ShimmerFrameLayout_shimmer_tilt = 19;

  public static int ShimmerFrameLayout_shimmer_width_ratio = 20;

  /**
   * Holds 28 IDs. Unlike CommonTabLayout, it includes tl_indicator_res,
   * tl_indicator_width_equal_title, tl_textSelectSize and tl_textUnselectSize, and it leaves out
   * the icon and animation attributes. That shifts every later index relative to CommonTabLayout.
   */
  public static int[] SlidingTabLayout = new int[] {
      2130970212,
      2130970213,
      2130970214,
      2130970223,
      2130970224,
      2130970225,
      2130970226,
      2130970227,
      2130970228,
      2130970229,
      2130970230,
      2130970231,
      2130970232,
      2130970233,
      2130970234,
      2130970236,
      2130970237,
      2130970238,
      2130970239,
      2130970240,
      2130970241,
      2130970242,
      2130970243,
      2130970244,
      2130970245,
      2130970246,
      2130970247,
      2130970248
  };

  public static int SlidingTabLayout_tl_divider_color = 0;

  public static int SlidingTabLayout_tl_divider_padding = 1;

  public static int SlidingTabLayout_tl_divider_width = 2;

  public static int SlidingTabLayout_tl_indicator_color = 3;

  public static int SlidingTabLayout_tl_indicator_corner_radius = 4;

  public static int SlidingTabLayout_tl_indicator_gravity = 5;

  public static int SlidingTabLayout_tl_indicator_height = 6;

  public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;

  public static int SlidingTabLayout_tl_indicator_margin_left = 8;

  public static int SlidingTabLayout_tl_indicator_margin_right = 9;

  public static int SlidingTabLayout_tl_indicator_margin_top = 10;

  public static int SlidingTabLayout_tl_indicator_res = 11;

  public static int SlidingTabLayout_tl_indicator_style = 12;

  public static int SlidingTabLayout_tl_indicator_width = 13;

  public static int SlidingTabLayout_tl_indicator_width_equal_title = 14;

  public static int SlidingTabLayout_tl_tab_padding = 15;

  public static int SlidingTabLayout_tl_tab_space_equal = 16;

  public static int SlidingTabLayout_tl_tab_width = 17;

  public static int SlidingTabLayout_tl_textAllCaps = 18;

  public static int SlidingTabLayout_tl_textBold = 19;

  public static int SlidingTabLayout_tl_textSelectColor = 20;

  public static int SlidingTabLayout_tl_textSelectSize = 21;

  public static int SlidingTabLayout_tl_textUnselectColor = 22;

  public static int SlidingTabLayout_tl_textUnselectSize = 23;

  public static int SlidingTabLayout_tl_textsize = 24;

  public static int SlidingTabLayout_tl_underline_color = 25;

  public static int SlidingTabLayout_tl_underline_gravity = 26;

  public static int SlidingTabLayout_tl_underline_height = 27;

  /**
   * Holds 16 IDs, starting at tl_indicator_height (2130970226). It is the only styleable here that
   * lists tl_tab_height, 2130970235, which it places at position 7.
   */
  public static int[] VerticalTabLayout = new int[] {
      2130970226,
      2130970227,
      2130970228,
      2130970229,
      2130970230,
      2130970231,
      2130970233,
      2130970235,
      2130970236,
      2130970239,
      2130970240,
      2130970241,
      2130970242,
      2130970243,
      2130970244,
      2130970245
  };

  public static int VerticalTabLayout_tl_indicator_height = 0;

  public static int VerticalTabLayout_tl_indicator_margin_bottom = 1;

  public static int VerticalTabLayout_tl_indicator_margin_left = 2;

  public static int VerticalTabLayout_tl_indicator_margin_right = 3;

  public static int VerticalTabLayout_tl_indicator_margin_top = 4;

  public static int VerticalTabLayout_tl_indicator_res = 5;

  public static int VerticalTabLayout_tl_indicator_width = 6;

  public static int VerticalTabLayout_tl_tab_height = 7;

  public static int VerticalTabLayout_tl_tab_padding = 8;

  public static int VerticalTabLayout_tl_textAllCaps = 9;

  public static int VerticalTabLayout_tl_textBold = 10;

  public static int VerticalTabLayout_tl_textSelectColor = 11;

  public static int VerticalTabLayout_tl_textSelectSize = 12;

  public static int VerticalTabLayout_tl_textUnselectColor = 13;

  public static int VerticalTabLayout_tl_textUnselectSize = 14;

  /**
   * This is the last position: the array has 16 entries, so valid indices run from 0 to 15, and 15
   * maps to 2130970245.
   */
  public static int VerticalTabLayout_tl_textsize = 15;
}
