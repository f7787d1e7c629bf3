/*
 * Sets the height in the given ConstraintLayout params to the status-bar height held in
 * f0_2.b().systemBarsInsets.
 */
package com.md.playlet.feature.theater.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.ext.unboxIntOrZero

public class HeightLayoutParamsUpdater : (ConstraintLayout.LayoutParams) -> Unit {
    public override operator fun invoke(params: ConstraintLayout.LayoutParams) {
        val systemBars = f0_2.b().systemBarsInsets.value
        // If systemBarsInsets holds no value yet, the safe call passes null on to unboxIntOrZero.
        params.height = systemBars?.statusBarHeight.unboxIntOrZero()
    }
}
