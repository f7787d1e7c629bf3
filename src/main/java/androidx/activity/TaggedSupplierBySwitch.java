/*
 * No-argument function whose default branch returns the BaseVideoLayout target's hash code boxed
 * as an Integer.
 */
package androidx.activity;

import com.md.playlet.feature.theater.widget.BaseVideoLayout;

public final class TaggedSupplierBySwitch implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;

    public TaggedSupplierBySwitch(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
            case 1:
            case 2:
                throw new UnsupportedOperationException("tag " + tag + ": library-internal, not built here");
            default:
                BaseVideoLayout baseVideoLayout = (BaseVideoLayout) this.target;
                // Any tag other than 0, 1 or 2 lands here, including negative ones.
                return Integer.valueOf(baseVideoLayout.hashCode());
        }
    }
}
