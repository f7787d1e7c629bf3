/*
 * Function2 that saves a SaveableStateHolderImpl through the companion's saver, with the
 * SaverScope first and the holder second.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaveableStateHolderImpl.Companion.getSaver().save((SaverScope) obj, (SaveableStateHolderImpl) obj2);
    }
}
