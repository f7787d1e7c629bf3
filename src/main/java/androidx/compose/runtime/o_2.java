/*
 * Function0 whose non-zero kinds return the screen width minus 68 dp in pixels, boxed as an
 * Integer; kind 0 throws.
 */
package androidx.compose.runtime;

import com.md.playlet.core.ui.ext.UiUtilsKt;
import com.md.playlet.feature.account.adapter.MessageDetailAdapter;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {
    public final int a;

    public o_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.compose.runtime");
            default:
                int i = MessageDetailAdapter.TYPE_CONTENT;
                // For example, on a 1080-pixel-wide screen where dpToPx(68) gives 204, the result
                // is 876.
                return Integer.valueOf(UiUtilsKt.getScreenWidth() - UiUtilsKt.dpToPx(68));
        }
    }
}
