/*
 * Two-argument function whose kind code picks the delegate. Kind 0 passes the RememberManager
 * target, an Integer and a value to ComposerKt.a. Any other kind passes the SnapshotStateObserver
 * target, a Set and a Snapshot to SnapshotStateObserver.a.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class k implements Function2 {
    public final int a;
    public final Object b;

    public k(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ComposerKt.a((RememberManager) this.b, (Integer) obj, obj2);
            default:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.b, (Set) obj, (Snapshot) obj2);
        }
    }
}
