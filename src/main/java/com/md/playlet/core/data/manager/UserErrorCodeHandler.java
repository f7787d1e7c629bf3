/*
 * Maps an integer error code to a session action and always returns Unit. 40002 sets the
 * tokenInvalidEvent value to true, 40011 only logs, and 40010 redirects to login. 40004 redirects
 * when a user is logged in, and otherwise starts an init request. Null or unmatched codes do
 * nothing.
 */
package com.md.playlet.core.data.manager;

import com.google.android.gms.measurement.internal.f0_2;
import com.md.playlet.core.common.ext.LogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserErrorCodeHandler implements Function1 {
   @Override
   public final Object invoke(Object value) {
      Integer code = (Integer)value;
      // Unused read; keeps UserManager initialized.
      UserManager manager = UserManager.instance;
      if (code != null && code == 40002) {
         f0_2.b().tokenInvalidEvent.setValue(Boolean.TRUE);
      } else if (code != null && code == 40004) {
         if (UserManager.currentUser != null) {
            UserManager.redirectToLogin();
         } else if (!UserManager.loginFlag) {
            UserManager.loginFlag = true;
            UserManager.getUserRepository().getService().initUserCall(UserManager.getUserRepository().buildDeviceInfo()).enqueue(new CheckLoginStateCallback(4));
         }
      } else if (code != null && code == 40011) {
         LogKt.logDebug("AccessToken is expired.");
      } else if (code != null && code == 40010) {
         UserManager.redirectToLogin();
      }

      return Unit.INSTANCE;
   }
}
