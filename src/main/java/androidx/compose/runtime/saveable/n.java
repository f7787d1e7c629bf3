/*
 * Function2 that saves any value with the shared autoSaver, using the first argument as the
 * SaverScope.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaverKt.autoSaver().save((SaverScope) obj, obj2);
    }
}
