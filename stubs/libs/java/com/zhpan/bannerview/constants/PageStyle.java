// Stand-in for BannerViewPager's PageStyle constants (io.github.zhpan-bjut:bannerviewpager), which Maven
// Central does not serve: the app only uses the normal one-page-at-a-time style.
package com.zhpan.bannerview.constants;

public final class PageStyle {
    public static final int NORMAL = 0;

    private PageStyle() {
    }
}
