/*
 * Comparator over Invalidation objects that hands each pair to ComposerKt.c; any other argument
 * type fails the cast.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class j_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComposerKt.c((Invalidation) obj, (Invalidation) obj2);
    }
}
