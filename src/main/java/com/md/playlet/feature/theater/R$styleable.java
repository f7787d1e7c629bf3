/*
 * Holds the attribute array for VideoActionLayout and the index of each entry in it. The hex
 * entries equal R$attr's ids in the same order, so
 * VideoActionLayout[VideoActionLayout_icon_active] is 0x7f0402dd, i.e. 2130969309, which is
 * R$attr.icon_active.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 自定义属性资源类 </p>
 */
public final class R$styleable {
    private R$styleable() {
    }

    public static int VideoActionLayout_default_text = 0;
    public static int VideoActionLayout_icon_active = 1;
    public static int VideoActionLayout_icon_default = 2;
    public static int[] VideoActionLayout = {
            0x7f0401eb,
            0x7f0402dd,
            0x7f0402de
    };
}
