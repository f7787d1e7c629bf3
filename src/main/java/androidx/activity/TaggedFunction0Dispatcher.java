/*
 * No-argument function whose default branch treats the target as a BaseVmActivity and returns
 * Unit; the tag and target are set once in the constructor.
 */
package androidx.activity;

import androidx.work.impl.WorkDatabase_Impl;

import com.md.playlet.core.ui.activity.BaseVmActivity;

public final class TaggedFunction0Dispatcher implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int tag;

    public TaggedFunction0Dispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                throw new UnsupportedOperationException("lambda internal to androidx.activity");
            case 1:
                throw new UnsupportedOperationException("lambda internal to androidx.work");
            default:
                BaseVmActivity baseVmActivity = (BaseVmActivity) this.target;
                // getClass only dereferences the target, so a null target throws
                // NullPointerException here and nothing else happens.
                baseVmActivity.getClass();
                return kotlin.Unit.INSTANCE;
        }
    }
}
