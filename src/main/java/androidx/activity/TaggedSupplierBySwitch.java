package androidx.activity;

import androidx.room.InvalidationTracker;

import coil3.decode.f_2;

import com.md.playlet.feature.theater.widget.BaseVideoLayout;

import kotlin.collections.CollectionsKt;

public final class TaggedSupplierBySwitch implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;

    public TaggedSupplierBySwitch(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Tags above 2, and negative ones, expect a BaseVideoLayout target.
        switch (this.tag) {
            case 0:
                return ComponentActivity.e((ComponentActivity) this.target);
            case 1:
                return InvalidationTracker.b((InvalidationTracker) this.target);
            case 2:
                // Wraps the single target in a one-element list.
                return CollectionsKt.listOf((f_2.a_2) this.target);
            default:
                BaseVideoLayout baseVideoLayout = (BaseVideoLayout) this.target;
                // reading the static makes sure the class is initialized
                int index = BaseVideoLayout.DEFAULT_INDEX;
                // Boxes the layout's hashCode as an Integer.
                return Integer.valueOf(baseVideoLayout.hashCode());
        }
    }
}
