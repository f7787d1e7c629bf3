/*
 * Click handler that wraps the clicked view in a MessageDeferredTask with code 0 and hands it to
 * LoginGuard.requireLogin.
 */
package com.md.playlet.feature.account.fragment;

import android.view.View;

import com.md.playlet.core.ui.ext.LoginGuard;

public final class ShowDialogClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    LoginGuard.INSTANCE.requireLogin(new MessageDeferredTask(view, 0));
  }
}
