/*
 * No-argument function whose default branch returns 40 dp converted to pixels; the tag is fixed at
 * construction.
 */
package androidx.activity;

import com.md.playlet.core.ui.ext.UiUtilsKt;

import kotlin.jvm.functions.Function0;

public final class EmptySupplier implements Function0 {
    public final int tag;
    public EmptySupplier(int tag){this.tag = tag;}
    @Override
    public final Object invoke() {
        switch (this.tag){
            case 0: throw new UnsupportedOperationException("lambda internal to androidx.activity");
            default:
                // Every tag except 0 reaches this branch.
                return UiUtilsKt.dpToPx(40);
        }
    }
}
