/*
 * Supplies two thirds of the screen height, multiplying before the integer division: 2340 px gives
 * 4680 / 3 = 1560.
 */
package com.md.playlet.feature.theater.widget;

import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ProportionalHeightProvider implements Function0 {

    @Override
    public final Object invoke() {
        return Integer.valueOf((UiUtilsKt.getScreenHeight() * 2) / 3);
    }
}
