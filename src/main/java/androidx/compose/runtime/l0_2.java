/*
 * Function1 holding a kind code and two captured values. Kind 0 passes a ControlledComposition, a
 * MutableScatterSet and the argument to Recomposer.f. Any other kind passes a
 * MediaRouteButtonState, a Function0 and the argument, as a DisposableEffectScope, to
 * MediaRouteButtonKt.h.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class l0_2 implements Function1 {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * first goes to b and second to c, so the constructor order differs from the field declaration
     * order.
     */
    public l0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return Recomposer.f((ControlledComposition) this.b, (MutableScatterSet) this.c, obj);
            default:
                return MediaRouteButtonKt.h((MediaRouteButtonState) this.b, (Function0) this.c, (DisposableEffectScope) obj);
        }
    }
}
