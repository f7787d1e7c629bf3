/*
 * Function0 whose kind code, fixed at construction, selects its body: kind 0 throws
 * UnsupportedOperationException, while any other kind casts the target to WelfareFragment,
 * refreshes its view model and returns Unit.
 */
package androidx.compose.runtime;

import com.md.playlet.feature.theater.fragment.WelfareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int a;
    public final Object b;

    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("kind 0: library-internal, not built here");
            default:
                ((WelfareFragment) this.b).getViewModel().refresh();
                return Unit.INSTANCE;
        }
    }
}
