/*
 * Runnable that picks one of three static calls by the integer a, set at construction. It passes
 * the held target, cast to that call's parameter type.
 */
package androidx.lifecycle;

import com.google.android.material.search.SearchBar;
import com.mbridge.msdk.config.component.style.StyleCpt;

// Runs one of several deferred actions on the held target, chosen by a.
public final class m implements Runnable {
    public final int a;
    public final Object b;

    public m(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.b);
                return;
            case 1:
                SearchBar.a((SearchBar) this.b);
                return;
            // Any a other than 0 or 1 treats the target as a StyleCpt.
            default:
                StyleCpt.g((StyleCpt) this.b);
                return;
        }
    }
}
