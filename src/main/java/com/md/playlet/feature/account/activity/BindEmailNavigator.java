/*
 * Function0 callback that asks ActivityStack to finish BindEmailActivity, then calls goBack on the
 * held VerifyEmailActivity and returns Unit.
 */
package com.md.playlet.feature.account.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stack.ActivityStack;

public final class BindEmailNavigator implements Function0 {
public final VerifyEmailActivity activity;

@Override
public final Object invoke() {
ActivityStack.finishActivity(BindEmailActivity.class);
activity.goBack();
return Unit.INSTANCE;
}

public BindEmailNavigator(VerifyEmailActivity activity) {
this.activity = activity;
}
}
