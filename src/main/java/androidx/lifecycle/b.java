/*
 * Implements a no-argument Function0 whose behavior is fixed at construction by an integer
 * selector and a target object. invoke casts the target to the type its branch expects and returns
 * that branch's result, so a target of the wrong type fails with ClassCastException.
 */
package androidx.lifecycle;

import androidx.credentials.CredentialManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.md.playlet.core.database.AppDatabase_Impl;
import com.md.playlet.core.database.dao.AnonymousUserDao_Impl;
import com.md.playlet.core.ui.fragment.BaseVmFragment;
import com.md.playlet.feature.account.fragment.LoginThirdFragment;
import com.md.playlet.feature.wallet.activity.RechargeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Produces one of several values from the held target, chosen by a.
public final class b implements Function0 {
    public final int a;
    public final Object b;

    public b(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            // Selectors 0 and 1 carry no behavior here and always throw when invoked.
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.lifecycle");
            case 1:
                throw new UnsupportedOperationException("lambda internal to androidx.work");
            case 2:
                int sentinel = AppDatabase_Impl.sentinel;
                return new AnonymousUserDao_Impl((AppDatabase_Impl) obj);
            case 3:
                // A new CredentialManager is created on every invoke, bound to the fragment's host
                // activity.
                BaseVmFragment fragment = (LoginThirdFragment) obj;
                return CredentialManager.Companion.create(fragment.getHostActivity());
            // Every selector above 3 or below 0 ends here. The dialog field may be null, in which
            // case dismissal is skipped, but the retry view is hidden either way and Unit is
            // returned.
            default:
                RechargeActivity activity = (RechargeActivity) obj;
                MaterialDialog materialDialog = activity.dialog;
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
                activity.setRetryVisible(false);
                return Unit.INSTANCE;
        }
    }
}
