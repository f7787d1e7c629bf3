/*
 * Supplies 60% of the real screen height as a boxed Integer, truncated to int; for example 2400 px
 * gives 1440.
 */
package com.md.playlet.feature.theater.dialog;

import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class BottomSheetPeekHeightFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf((int) (UiUtilsKt.getRealScreenHeight() * 0.6f));
    }
}
