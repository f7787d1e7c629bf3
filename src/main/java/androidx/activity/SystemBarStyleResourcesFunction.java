/*
 * Casts the argument to Resources and returns the result of SystemBarStyle.Companion's c.
 */
package androidx.activity;

import android.content.res.Resources;

public final class SystemBarStyleResourcesFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((SystemBarStyle.Companion) null).c((Resources)obj);
    }
}
