/*
 * Holds the static int ids of the two font resources, misans and misans_semibold, one apart.
 */
package com.md.playlet.feature.theater;

/**
 * <p> 字体资源 </p>
 */
public final class R$font {
    private R$font() {
    }

    public static int misans = 2131296256;
    public static int misans_semibold = 2131296257;

}
