/*
 * Runnable that calls one static callback on its stored target, chosen by a tag fixed in the
 * constructor. Tags 0 to 4 each select a distinct helper, and any other tag falls through to the
 * Vb branch, so the target's runtime type must match the tag or run throws ClassCastException.
 */
package androidx.activity;

import android.content.Context;

import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.l4_2;

import io.appmetrica.analytics.impl.Vb;

/**
 * Runs one of several callbacks on the target, chosen by tag.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final int tag;

    public TaggedRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ComponentActivity.h((ComponentActivity) this.target);
                return;
            case 1:
                DefaultAudioSink.b((DefaultAudioSink) this.target);
                return;
            case 2:
                LegacyPlayerControlView.a((LegacyPlayerControlView) this.target);
                return;
            case 3:
                // In this branch the target is a Context rather than a component instance.
                ProfileInstallerInitializer.a((Context) this.target);
                return;
            case 4:
                l4_2.s((l4_2) this.target);
                return;
            default:
                Vb.a((Vb) this.target);
                return;
        }
    }
}
