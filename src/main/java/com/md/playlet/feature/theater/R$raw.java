/*
 * Holds the int ids of the two raw resources, whose values differ from the same-named R$id fields.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 原始资源类 </p>
 */
public final class R$raw {
    private R$raw() {
    }

    public static int lottie_fast_speed = 2131886086;
    public static int lottie_playing = 2131886088;

}
