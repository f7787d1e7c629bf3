/*
 * Function1 that restores its argument through SaverKt.autoSaver, the counterpart of save.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaverKt.autoSaver().restore(obj);
    }
}
