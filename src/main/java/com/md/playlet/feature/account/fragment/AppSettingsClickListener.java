/*
 * Click handler that opens this app's system settings page, using the application instance held by
 * AppGlobals.
 */
package com.md.playlet.feature.account.fragment;

import android.view.View;

import com.md.playlet.core.common.AppGlobals;
import app.support.AppUtils;

public final class AppSettingsClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    AppUtils.openAppSettings(AppGlobals.getApp());
  }
}
