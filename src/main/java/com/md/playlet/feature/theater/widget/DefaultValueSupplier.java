/*
 * Lazy-value supplier whose mode, fixed at construction, picks what invoke returns: a pixel width
 * for mode 0, and a new UnPeekLiveData for modes other than 0 and 1.
 */
package com.md.playlet.feature.theater.widget;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {

    public final int mode;

    public DefaultValueSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Screen width minus 111 dp in pixels: on a screen 1080 px wide where 111 dp is
                // 333 px, this gives 747.
                return Integer.valueOf(UiUtilsKt.getScreenWidth() - UiUtilsKt.dpToPx(111));
            case 1:
                throw new UnsupportedOperationException("mode 1: library-internal, not built here");
            default:
                return new UnPeekLiveData();
        }
    }
}
