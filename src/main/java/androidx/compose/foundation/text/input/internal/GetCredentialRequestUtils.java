/*
 * Sets the calling app info on a BeginGetCredentialRequest builder, plus an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class GetCredentialRequestUtils {
    public static void noOp() {
    }

    /**
     * Replaces any calling app info set earlier.
     */
    public static void applyCallingAppInfo(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }
}
