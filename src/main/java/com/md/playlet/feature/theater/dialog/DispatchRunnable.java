/*
 * Runnable that does one of two unrelated jobs, picked by its type code. Type 0 takes a
 * PostDanmakuDialog and passes its comment EditText to a utility call. Any other type treats the
 * target as a Firebase Installations instance. It reads the stored installation entry under two
 * locks and chooses a step from the entry's RegistrationStatus. It then stores and reports the
 * result, or reports an error.
 */
package com.md.playlet.feature.theater.dialog;

import android.widget.EditText;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                PostDanmakuDialog danmakuDialog = (PostDanmakuDialog) target;
                DialogPostDanmakuBinding dialogPostDanmakuBinding = (DialogPostDanmakuBinding) danmakuDialog.binding;
                EditText editText;
                // Returns quietly when the binding or its commentEdit field is null, so running
                // the task at such a time does nothing.
                if (dialogPostDanmakuBinding == null || (editText = dialogPostDanmakuBinding.commentEdit) == null) {
                    return;
                }
                com.blankj.utilcode.util.k.c(editText);
                return;
            default:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                com.google.firebase.installations.local.a_2 entry;
                // The entry is read while holding the static monitor m and the lock object from
                // t5.a_2.a. Whenever a() returned a lock, the finally block calls b() on it, even
                // if reading the entry throws.
                synchronized (com.google.firebase.installations.a_2.m) {
                    com.google.firebase.f_2 app = installations.a_5;
                    app.a();
                    t5.a_2 lock = t5.a_2.a(app.a);
                    try {
                        entry = installations.c.c();
                    } finally {
                        if (lock != null) {
                            lock.b();
                        }
                    }
                }
                PersistedInstallation.RegistrationStatus registerError = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                com.google.firebase.installations.local.a_2 updated;
                try {
                    // Entries marked REGISTER_ERROR or UNREGISTERED always go through g. Any other
                    // entry goes through c only when d.a accepts it; otherwise the run ends with
                    // nothing stored.
                    if (entry.f() == registerError || entry.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updated = installations.g(entry);
                    } else {
                        if (!installations.d.a(entry)) {
                            return;
                        }
                        updated = installations.c(entry);
                    }
                } catch (FirebaseInstallationsException e) {
                    installations.h(e);
                    return;
                }
                installations.d(updated);
                installations.k(entry, updated);
                if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    installations.j(updated.b);
                }
                // After the result is stored and k has received both entries, a REGISTER_ERROR
                // status is reported to h as BAD_CONFIG. Past that, a status field c of
                // NOT_GENERATED or ATTEMPT_MIGRATION is reported to h as an IOException, and any
                // other value is passed to i.
                if (updated.f() == registerError) {
                    installations.h(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    return;
                }
                PersistedInstallation.RegistrationStatus updatedStatus = updated.c;
                if (updatedStatus == PersistedInstallation.RegistrationStatus.NOT_GENERATED || updatedStatus == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                    installations.h(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    installations.i(updated);
                    return;
                }
        }
    }
}
