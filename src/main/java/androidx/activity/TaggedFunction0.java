/*
 * No-argument function whose working branch opens the recharge screen through the shared Router
 * navigator, using the host activity of a MineFragment target.
 */
package androidx.activity;

import com.md.playlet.core.ui.fragment.BaseVmFragment;
import com.md.playlet.core.ui.util.Router;

public final class TaggedFunction0 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;


    public TaggedFunction0(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.activity");
            default:
                // The target must be a MineFragment; anything else fails the cast with
                // ClassCastException.
                BaseVmFragment baseVmFragment = (com.md.playlet.feature.account.fragment.MineFragment) this.target;
                Router.navigator.openRecharge(baseVmFragment.getHostActivity());
                return kotlin.Unit.INSTANCE;
        }
    }
}
