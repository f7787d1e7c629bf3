package androidx.compose.runtime;

import com.md.playlet.Hilt_App;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sizing.config.SizePercentBuilder;

/**
 * Function0 whose kind picks the branch; target must match that branch's cast, or invoke throws
 * ClassCastException.
 */
public final class d implements Function0 {
    public final int a;
    public final Object b;

    public d(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ComposerImpl.d((ComposerImpl) this.b);
            case 1:
                ((ProgramsListDialog) this.b).openPayDialog(2, null, null);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 runs here, building a new SizePercentBuilder on each
            // call.
            default:
                Hilt_App hilt_App = (Hilt_App) this.b;
                SizePercentBuilder builder = new SizePercentBuilder();
                builder.setSizePercent(0.25d, hilt_App);
                return builder.build();
        }
    }
}
