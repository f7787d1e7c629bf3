/*
 * Each invoke call computes a fresh value from applyDimension with 45.0f and 1, returned boxed.
 * Nothing is cached between calls.
 */
package com.md.playlet.feature.wallet.activity;

import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class RechargeActivityDpProvider implements Function0 {
    @Override
    public final Object invoke() {
        return UiUtilsKt.applyDimension(45.0f, 1);
    }
}
