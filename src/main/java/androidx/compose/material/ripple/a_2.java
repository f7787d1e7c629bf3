/*
 * Runnable that picks its action from the kind code given at construction: kind 0 passes the
 * stored target to RippleHostView.a, kind 1 to l4_2.i, and any other kind to b.d.
 */
package androidx.compose.material.ripple;

import com.applovin.impl.l4_2;
import com.applovin.impl.sdk.network.b;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b_3;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b_3 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                RippleHostView.a((RippleHostView) this.b_3);
                return;
            case 1:
                l4_2.i((l4_2) this.b_3);
                return;
            default:
                b.d((b) this.b_3);
                return;
        }
    }
}
