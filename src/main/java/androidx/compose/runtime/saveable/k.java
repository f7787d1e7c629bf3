/*
 * Function0 that returns 32 dp converted to pixels as a boxed Integer for any kind but 0, which
 * throws UnsupportedOperationException.
 */
package androidx.compose.runtime.saveable;

import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int a;

    public k(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.compose.runtime.saveable");
            default:
                return Integer.valueOf(UiUtilsKt.dpToPx(32));
        }
    }
}
