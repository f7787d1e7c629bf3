package androidx.compose.runtime;

import com.md.playlet.Hilt_App;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coil3.memory.MemoryCache;

/**
 * Function0 whose kind picks the branch; target must match that branch's cast, or invoke throws
 * ClassCastException.
 */
public final class d implements Function0 {
    public final int a;
    public final Object b;

    public d(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("kind 0: library-internal, not built here");
            case 1:
                ((ProgramsListDialog) this.b).openPayDialog(2, null, null);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 runs here, building a new image memory cache (a
            // quarter of the app's memory) on each call.
            default:
                Hilt_App hilt_App = (Hilt_App) this.b;
                MemoryCache.Builder builder = new MemoryCache.Builder();
                builder.maxSizePercent(hilt_App, 0.25d);
                return builder.build();
        }
    }
}
