/*
 * Function0 chosen by an integer: selector 0 always throws, while any other value computes a fresh
 * width from the current screen width on each invoke.
 */
package androidx.lifecycle;

import com.md.playlet.core.ui.ext.UiUtilsKt;
import com.md.playlet.feature.theater.adapter.CommentListAdapter;

import kotlin.jvm.functions.Function0;

// Produces one of several lazily computed values, chosen by a.
public final class t_2 implements Function0 {
    public final int a;

    public t_2(int type) {
        this.a = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.lifecycle");
            default:
                int sentinel = CommentListAdapter.sentinel;
                // The result is the screen width minus dpToPx(68), boxed as an Integer and not
                // cached.
                return Integer.valueOf(UiUtilsKt.getScreenWidth() - UiUtilsKt.dpToPx(68));
        }
    }
}
