/*
 * Zero-argument callback whose kind picks one of two actions on an untyped target. Kind 1 opens
 * the recharge page from a RadioGroup's context. Kind 2 shows a loading dialog on the billing
 * manager's current activity. Kinds 0 and 3 and above throw, and every branch that returns gives
 * Unit.
 */
package androidx.credentials;

import android.widget.RadioGroup;

import billing.BillingManager;

import com.md.playlet.core.ui.R;
import com.md.playlet.core.ui.ext.UiUtilsKt;
import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.internal.ResourceFileSystem;

public final class i0 implements Function0 {
    /** Selects the action run by {@link #invoke()}. */
    public final int a;
    /** Receiver of the selected action. */
    public final Object b;

    public i0(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target's expected type depends on the kind: a RadioGroup for 1 and a BillingManager
        // for 2. A mismatch fails with ClassCastException.
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.credentials");
            case 1:
                RadioGroup rg = (RadioGroup) this.b;
                Router.navigator.openRecharge(rg.getContext());
                return Unit.INSTANCE;
            case 2:
                BillingManager manager = (BillingManager) this.b;
                var holder = manager.getActivityHolder();
                // With no activity holder, no dialog is shown and the callback still returns Unit.
                if (holder != null) {
                    var outer = holder.getActivity();
                    String stringCompat = UiUtilsKt.getStringCompat(R.string.net_loading);
                    // The dialog text is the net_loading string resource, looked up through the UI
                    // helper.
                    outer.showLoadingDialog(stringCompat);
                }
                return Unit.INSTANCE;
            // Kind 3 and any higher value end here.
            default:
                throw new UnsupportedOperationException("lambda internal to okio's ResourceFileSystem");
        }
    }
}
