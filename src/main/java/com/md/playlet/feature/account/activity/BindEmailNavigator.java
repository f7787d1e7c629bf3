package com.md.playlet.feature.account.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import v6.ActivityStack;

public final class BindEmailNavigator implements Function0 {
public final VerifyEmailActivity activity;

@Override
public final Object invoke() {
int stability = VerifyEmailActivity.stability;
// BindEmailActivity is finished before onVerified runs. Unit is returned because Function0 must
// yield a value.
ActivityStack.finishActivity(BindEmailActivity.class);
activity.onVerified();
return Unit.INSTANCE;
}

public BindEmailNavigator(VerifyEmailActivity activity) {
this.activity = activity;
}
}
