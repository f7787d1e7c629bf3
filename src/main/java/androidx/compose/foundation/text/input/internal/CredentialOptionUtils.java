/*
 * Builds a BeginGetCredentialOption and overrides an activity's open transition, plus an empty
 * method.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

import androidx.appcompat.app.AppCompatActivity;

public final class CredentialOptionUtils {
    public static BeginGetCredentialOption createGetCredentialOption(Bundle bundle, String id, String type) {
        // Argument order differs from the constructor: the bundle comes first here but last there.
        return new BeginGetCredentialOption(id, type, bundle);
    }

    public static void noOp() {
    }

    public static void overrideActivityTransition(AppCompatActivity appCompatActivity, int enterAnim, int exitAnim) {
        // Override type 0 targets the opening transition, with enterAnim and exitAnim as its
        // animations.
        appCompatActivity.overrideActivityTransition(0, enterAnim, exitAnim);
    }
}
