/*
 * No-argument function returning the result of one of three static helpers on its target, chosen
 * by tag: ComponentActivity for 0, SavedStateHandlesProvider with a ViewModelStoreOwner for 1, and
 * InvalidationTracker otherwise.
 */
package androidx.activity;

import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.InvalidationTracker;

public final class TaggedSupplier implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;

    public TaggedSupplier(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Tags above 2, and negative tags, take the InvalidationTracker branch.
        switch (this.tag) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.target);
            case 1:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) this.target);
            default:
                return InvalidationTracker.a((InvalidationTracker) this.target);
        }
    }
}
