/*
 * Maps attribute names to the integer IDs that the resource system uses for custom XML attributes.
 * The same numbers appear again inside the R$styleable arrays. A view reads those arrays through
 * obtainStyledAttributes and picks each value by its position. The fields are static but not
 * final, so they are not compile-time constants and can't be used as switch case labels or
 * annotation arguments.
 */
package com.md.playlet.core.ui;

public final class R$attr {
  /**
   * The constructor is private because the class only holds static IDs and never needs an
   * instance.
   */
  private R$attr() {}

  /**
   * The IDs rise in field order but skip values (2130968712 follows 2130968710), so one ID can't
   * be found from another by adding an offset.
   */
  public static int bottomLeft_radius = 2130968710;

  public static int bottomRight_radius = 2130968712;

  public static int corner_radius = 2130969026;

  public static int mv_backgroundColor = 2130969701;

  /**
   * 2130969702 is element 1 of R$styleable.MsgView, which matches MsgView_mv_cornerRadius = 1. If
   * this number changes, that array entry has to change with it, or the view reads the wrong slot.
   */
  public static int mv_cornerRadius = 2130969702;

  public static int mv_isRadiusHalfHeight = 2130969703;

  public static int mv_isWidthHeightEqual = 2130969704;

  public static int mv_strokeColor = 2130969705;

  public static int mv_strokeWidth = 2130969706;

  public static int progress_circle_width = 2130969778;

  public static int progress_radius = 2130969779;

  public static int progress_reached_color = 2130969780;

  public static int progress_unreached_color = 2130969781;

  /**
   * A view gets this attribute in its TypedArray only if its styleable array lists 2130969797, as
   * RealtimeBlurView does at index 0. An attribute that is set in XML but left out of the array is
   * simply not returned.
   */
  public static int realtimeBlurRadius = 2130969797;

  public static int realtimeDownsampleFactor = 2130969798;

  public static int realtimeOverlayColor = 2130969799;

  public static int setting_title = 2130969839;

  public static int shimmer_auto_start = 2130969862;

  public static int shimmer_base_alpha = 2130969863;

  public static int shimmer_base_color = 2130969864;

  public static int shimmer_clip_to_children = 2130969865;

  public static int shimmer_colored = 2130969866;

  public static int shimmer_direction = 2130969867;

  public static int shimmer_dropoff = 2130969868;

  public static int shimmer_duration = 2130969869;

  public static int shimmer_fixed_height = 2130969870;

  public static int shimmer_fixed_width = 2130969871;

  public static int shimmer_height_ratio = 2130969872;

  public static int shimmer_highlight_alpha = 2130969873;

  public static int shimmer_highlight_color = 2130969874;

  public static int shimmer_intensity = 2130969875;

  public static int shimmer_porter_duff_mode = 2130969876;

  public static int shimmer_repeat_count = 2130969877;

  public static int shimmer_repeat_delay = 2130969878;

  public static int shimmer_repeat_mode = 2130969879;

  public static int shimmer_shape = 2130969880;

  public static int shimmer_tilt = 2130969881;

  public static int shimmer_width_ratio = 2130969882;

  public static int tl_bar_color = 2130970209;

  public static int tl_bar_stroke_color = 2130970210;

  public static int tl_bar_stroke_width = 2130970211;

  /**
   * Three styleables share this one ID: CommonTabLayout at index 0, SegmentTabLayout at index 3
   * and SlidingTabLayout at index 0. The index to use therefore depends on which array was passed
   * to obtainStyledAttributes.
   */
  public static int tl_divider_color = 2130970212;

  public static int tl_divider_padding = 2130970213;

  public static int tl_divider_width = 2130970214;

  public static int tl_iconGravity = 2130970215;

  public static int tl_iconHeight = 2130970216;

  public static int tl_iconMargin = 2130970217;

  public static int tl_iconVisible = 2130970218;

  public static int tl_iconWidth = 2130970219;

  public static int tl_indicator_anim_duration = 2130970220;

  public static int tl_indicator_anim_enable = 2130970221;

  public static int tl_indicator_bounce_enable = 2130970222;

  public static int tl_indicator_color = 2130970223;

  public static int tl_indicator_corner_radius = 2130970224;

  public static int tl_indicator_gravity = 2130970225;

  public static int tl_indicator_height = 2130970226;

  public static int tl_indicator_margin_bottom = 2130970227;

  public static int tl_indicator_margin_left = 2130970228;

  public static int tl_indicator_margin_right = 2130970229;

  public static int tl_indicator_margin_top = 2130970230;

  /**
   * SlidingTabLayout and VerticalTabLayout list this ID, but CommonTabLayout does not: its array
   * jumps from 2130970230 straight to 2130970232.
   */
  public static int tl_indicator_res = 2130970231;

  public static int tl_indicator_style = 2130970232;

  public static int tl_indicator_width = 2130970233;

  public static int tl_indicator_width_equal_title = 2130970234;

  public static int tl_tab_height = 2130970235;

  public static int tl_tab_padding = 2130970236;

  public static int tl_tab_space_equal = 2130970237;

  public static int tl_tab_width = 2130970238;

  public static int tl_textAllCaps = 2130970239;

  public static int tl_textBold = 2130970240;

  public static int tl_textSelectColor = 2130970241;

  public static int tl_textSelectSize = 2130970242;

  public static int tl_textUnselectColor = 2130970243;

  public static int tl_textUnselectSize = 2130970244;

  public static int tl_textsize = 2130970245;

  public static int tl_underline_color = 2130970246;

  public static int tl_underline_gravity = 2130970247;

  public static int tl_underline_height = 2130970248;

  public static int topLeft_radius = 2130970259;

  public static int topRight_radius = 2130970260;
}
