/*
 * Click handler whose behaviour comes from an action code fixed at construction, with target
 * holding the object that code expects. Code 0 sends a MineFragment through LoginGuard, code 1
 * handles the notification permission prompt in OpenNotificationDialog, and any other code opens
 * recharge from a WalletActivity.
 */
package com.md.playlet.feature.account.fragment;

import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.md.playlet.core.common.AppGlobals;
import com.md.playlet.core.ui.activity.BaseVmActivity;
import com.md.playlet.core.ui.ext.LoginGuard;
import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.common.dialog.OpenNotificationDialog;
import com.md.playlet.feature.wallet.activity.WalletActivity;

import app.support.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  public MultiActionClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    Object target = this.target;
    // Each case casts target to its own type, so a mismatched action and target throws
    // ClassCastException.
    switch (action) {
      case 0:
        {
          MineFragment fragment = (MineFragment) target;
          LoginGuard.INSTANCE.requireLogin(new androidx.room.j_2(fragment, 2));
          return;
        }
      case 1:
        {
          OpenNotificationDialog dialog = (OpenNotificationDialog) target;
          // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the app's
          // settings page is the only route.
          if (Build.VERSION.SDK_INT >= 33) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            // When a rationale should be shown, the user has already declined once, so this sends
            // them to settings instead of asking again.
            if (dialog.shouldShowRequestPermissionRationale(permission)) {
              AppUtils.openAppSettings(AppGlobals.getApp());
              dialog.dismiss();
            } else {
              ActivityResultLauncher<String> launcher = dialog.permissionLauncher;
              // With a null launcher the click does nothing and the dialog stays open.
              if (launcher != null) {
                launcher.launch(permission);
              }
            }
          } else {
            AppUtils.openAppSettings(AppGlobals.getApp());
            dialog.dismiss();
          }
          return;
        }
      default:
        {
          BaseVmActivity activity = (WalletActivity) target;
          Router.navigator.openRecharge(activity.getActivity());
          return;
        }
    }
  }
}
