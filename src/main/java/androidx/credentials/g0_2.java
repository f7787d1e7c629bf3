/*
 * Zero-argument callback that opens the purchased-items wallet page for a fragment. Kinds 0 and 1
 * throw. Any other kind reads the target as a MineFragment and opens the page from the fragment's
 * host activity, passing the action string and an intent initializer.
 */
package androidx.credentials;

import androidx.room.SharedSQLiteStatement;

import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.account.fragment.MineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.feature.NoopIntentInit;

public final class g0_2 implements Function0 {
    /** Selects the action run by {@link #invoke()}. */
    public final int a;
    /** Receiver of the selected action. */
    public final Object b;

    public g0_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kinds 2 and above reach navigation; the target must then be a MineFragment, or the
        // cast fails.
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.credentials");
            case 1:
                throw new UnsupportedOperationException("lambda internal to androidx.room");
            default:
                MineFragment mineFragment = (MineFragment) this.b;
                // The page is chosen by the action string, and NoopIntentInit is passed as the
                // intent initializer.
                Router.navigator.openPage(mineFragment.getHostActivity(), "playlet.intent.action.wallet.mypurchased", new NoopIntentInit());
                return Unit.INSTANCE;
        }
    }
}
