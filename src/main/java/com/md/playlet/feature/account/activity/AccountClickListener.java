/*
 * Click handler whose action depends on kind: 0 clears the name field of an account-info binding,
 * and any other value passes a callback built from a MineFragment to LoginGuard.requireLogin.
 */
package com.md.playlet.feature.account.activity;

import android.view.View;

import com.md.playlet.core.ui.ext.LoginGuard;
import com.md.playlet.feature.account.databinding.ActivityAccountInfoBinding;
import com.md.playlet.feature.account.fragment.MineFragment;

public final class AccountClickListener implements View.OnClickListener {
public final int kind;
public final Object target;

@Override
public final void onClick(View view) {
switch (kind) {
case 0:
        // A target that does not match its kind throws ClassCastException, and only when the view
        // is clicked.
        ActivityAccountInfoBinding binding = (ActivityAccountInfoBinding) target;
        binding.etName.setText(null);
    return;
default:
        MineFragment fragment = (MineFragment) target;
        LoginGuard.INSTANCE.requireLogin(new androidx.credentials.j0_2(fragment, 2));
    return;
}
}

public AccountClickListener(Object target, int kind) {
this.kind = kind;
this.target = target;
}
}
