/*
 * Runnable that picks one of three static calls by the integer a, set at construction. It passes
 * the held target after casting it to that call's parameter type.
 */
package androidx.lifecycle;

import com.applovin.impl.l4_2;

// Runs one of several deferred actions on the held target, chosen by a.
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ComputableLiveData.b((ComputableLiveData) this.b);
                return;
            case 1:
                l4_2.n((l4_2) this.b);
                return;
            // Any value of a other than 0 or 1 lands here. A target of another type then throws
            // ClassCastException.
            default:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.c((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.b);
                return;
        }
    }
}
