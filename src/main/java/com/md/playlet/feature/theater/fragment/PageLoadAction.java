/*
 * Deferred Kotlin callback that calls the fragment's view model signIn only when a captured flag
 * is set and the SignRewardEntity's day count is exactly one past a captured number.
 */
package com.md.playlet.feature.theater.fragment;

import ads.config.SignRewardEntity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageLoadAction implements Function0 {

    public final Pair pageInfo;
    public final SignRewardEntity state;
    public final WelfareFragment fragment;

    public PageLoadAction(Pair pageInfo, SignRewardEntity state, WelfareFragment fragment) {
        this.pageInfo = pageInfo;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Pair pair = pageInfo;
        // The pair is read as (number, Boolean): with (3, true), signIn runs only if getDays()
        // returns 4, while (3, false) or a day count of 5 does nothing; a null component or one of
        // another type makes the cast or unboxing throw.
        if (((Boolean) pair.getSecond()).booleanValue() && state.getDays() == ((Number) pair.getFirst()).intValue() + 1) {
            WelfareFragment welfareFragment = this.fragment;
            welfareFragment.getViewModel().signIn();
        }
        return Unit.INSTANCE;
    }
}
