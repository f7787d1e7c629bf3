/*
 * One-argument function that, by tag, maps Resources through a SystemBarStyle.Companion method or
 * a ConstraintController through a WorkConstraintsTracker helper.
 */
package androidx.activity;

import android.content.res.Resources;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyleFunction implements Function1 {
    public final int tag;
    public SystemBarStyleFunction(int tag){this.tag = tag;}
    @Override
    public final Object invoke(Object obj) {
        // Only tag 0 takes the Resources branch; every other tag expects a ConstraintController.
        switch (this.tag){
            case 0: return ((SystemBarStyle.Companion) null).b((Resources)obj);
            default: return WorkConstraintsTracker.a((ConstraintController)obj);
        }
    }
}
