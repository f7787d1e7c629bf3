/*
 * Click handler that hands a new AccountDeferredTask, made from the fragment and code 0, to
 * LoginGuard.requireLogin.
 */
package com.md.playlet.feature.account.fragment;

import android.view.View;

import com.md.playlet.core.ui.ext.LoginGuard;

public final class MineSecondaryClickListener implements View.OnClickListener {
  public final MineFragment fragment;

  public MineSecondaryClickListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    LoginGuard.INSTANCE.requireLogin(new AccountDeferredTask(fragment, 0));
  }
}
