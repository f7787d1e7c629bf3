/*
 * Holds the int ids of the three custom attributes; R$styleable.VideoActionLayout lists these same
 * values, in this order.
 */
package com.md.playlet.feature.theater;

/**
 * <p> VideoActionLayout 中用到的自定义属性 </p>
 */
public final class R$attr {
    private R$attr() {
    }

    public static int default_text = 2130969067;
    public static int icon_active = 2130969309;
    public static int icon_default = 2130969310;

}
