/*
 * Zero-argument callback that opens the recharge page. When kind is not 0, it reads the target as
 * a View and passes that view's Context to the router; kind 0 only throws.
 */
package androidx.credentials;

import android.view.View;

import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    /** Selects the action run by {@link #invoke()}. */
    public final int a;
    /** Receiver of the selected action. */
    public final Object b;

    public f0_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, such as 1 or 5, takes the default branch, so a target that is not
        // a View fails with ClassCastException there.
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.credentials");
            default:
                View view = (View) this.b;
                Router.navigator.openRecharge(view.getContext());
                return Unit.INSTANCE;
        }
    }
}
