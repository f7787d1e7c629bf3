/*
 * Maps theme and style names to resource IDs, which setTheme, dialog constructors and the style
 * attribute take.
 */
package com.md.playlet.core.ui;

public final class R$style {
  private R$style() {}

  public static int AlertDialogTheme = 2132017156;

  public static int Base_Theme_Playlet = 2132017276;

  public static int CheckBox = 2132017461;

  public static int ShapeImageCircle = 2132017682;

  public static int ShapeImageRounded_12dp = 2132017683;

  public static int ShapeImageRounded_4dp = 2132017684;

  public static int ShapeImageRounded_8dp = 2132017685;

  public static int ShapeImageTopRounded_12dp = 2132017686;

  public static int ShapeImageTopRounded_4dp = 2132017687;

  public static int ShapeImageTopRounded_8dp = 2132017688;

  public static int TabSelect = 2132017691;

  public static int TextAppearance_menu = 2132017862;

  /**
   * Activity.setTheme has to run before setContentView, or views already inflated keep the
   * previous theme's attributes.
   */
  public static int Theme_Playlet = 2132017974;

  public static int bottomSheetDialogDimDisable = 2132018517;

  public static int bottomSheetDialogDimEnable = 2132018518;

  public static int bottomSheetDialogDimEnable2 = 2132018519;

  public static int bottomSheetStyleWrapper = 2132018520;
}
