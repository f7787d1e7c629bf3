package androidx.compose.runtime;

import androidx.work.Worker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.md.playlet.feature.wallet.activity.RechargeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 returns the worker's result; every other kind but 0 acts on a RechargeActivity and
 * returns Unit.
 */
public final class j0_2 implements Function0 {
    public final int a;
    public final Object b;

    public j0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Compose's Recomposer keeps this lambda's body private; the app never builds
                // kind 0.
                throw new UnsupportedOperationException("Recomposer lambda");
            case 1:
                return ((Worker) this.b).doWork();
            default:
                RechargeActivity rechargeActivity = (RechargeActivity) this.b;
                MaterialDialog materialDialog = rechargeActivity.dialog;
                // The dialog field may be null, so it is dismissed only when set; retry is hidden
                // either way.
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
                rechargeActivity.setRetryVisible(false);
                return Unit.INSTANCE;
        }
    }
}
