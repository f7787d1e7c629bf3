package com.md.playlet.feature.account.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.md.playlet.feature.account.viewmodel.LoginViewModel;
import com.md.playlet.feature.common.dialog.OpenNotificationDialog;

public final class FragmentClickListener implements View.OnClickListener {
  /**
   * 0 means the fragment is a LoginThirdFragment; any other value means it is an
   * OpenNotificationDialog.
   */
  public final int action;
  public final Fragment fragment;

  public FragmentClickListener(Fragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Posts 1 to the login view model's showDialog live data; a fragment of the wrong type
      // throws ClassCastException.
      case 0:
        ((LoginViewModel) ((LoginThirdFragment) fragment).getViewModel()).showDialog.setValue(1);
        return;
      default:
        ((OpenNotificationDialog) fragment).dismiss();
        return;
    }
  }
}
