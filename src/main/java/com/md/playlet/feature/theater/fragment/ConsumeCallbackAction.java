/*
 * Deferred Kotlin callback that, when invoked, hands the WatchRewardBean captured at construction
 * to the fragment's view model getCoins and returns Unit.
 */
package com.md.playlet.feature.theater.fragment;

import app.bean.WatchRewardBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeCallbackAction implements Function0 {

    public final WelfareFragment fragment;
    public final WatchRewardBean callback;

    public ConsumeCallbackAction(WelfareFragment fragment, WatchRewardBean callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        WatchRewardBean info = callback;
        // The view model is fetched from the fragment at invoke time, not at construction.
        this.fragment.getViewModel().getCoins(info);
        return Unit.INSTANCE;
    }
}
