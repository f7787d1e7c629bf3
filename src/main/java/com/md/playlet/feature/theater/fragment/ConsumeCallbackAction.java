package com.md.playlet.feature.theater.fragment;

import app.bean.WatchReward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsumeCallbackAction implements Function0 {

    public final WelfareFragment fragment;
    public final WatchReward callback;

    public ConsumeCallbackAction(WelfareFragment fragment, WatchReward callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Claims the reward captured at construction on every run, so running twice claims twice;
     * always returns Unit.
     */
    @Override
    public final Object invoke() {
        WatchReward info = callback;
        this.fragment.getViewModel().claimReward(info);
        return Unit.INSTANCE;
    }
}
