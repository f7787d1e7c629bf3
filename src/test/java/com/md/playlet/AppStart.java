/*
 * Steps the app through a first start the way a device and a user would. startProcess does the
 * system's once-per-test setup, and launch then builds and resumes MainActivity.
 * agreeToPrivacyPolicy finishes the splash and taps agree, and awaitTabs waits for the four tabs.
 * toTabs chains these, and openMine moves on to the fourth tab. Each wait goes through
 * AppDriver.idleUntil, so a screen that never comes fails after 20 seconds.
 */
package com.md.playlet;

import android.media.MediaCodecInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.md.playlet.feature.account.fragment.MineFragment;
import com.md.playlet.feature.theater.R;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The app's start as a user goes through it: the privacy consent, then the main tabs. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Set on the first startProcess call, so a later launch in the same test, as in a test that
     * starts MainActivity twice, neither adds a second decoder nor sets the providers up again.
     */
    private static boolean processStarted;

    /**
     * Launches MainActivity the way the launcher does. The first launch of a test also plays the
     * system's part before that: it starts the manifest's content providers (androidx.startup:
     * WorkManager, the process lifecycle), which Robolectric doesn't start itself.
     */
    public static MainActivity launch() {
        startProcess();
        // setup takes the activity through create, start, resume and visible before it returns.
        return org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A start as a user makes it: launched, the consent agreed, the four tabs shown. */
    public static MainActivity toTabs() {
        MainActivity activity = launch();
        agreeToPrivacyPolicy(activity);
        awaitTabs(activity);
        return activity;
    }

    /** Selects the Mine tab (tab 3) and waits for its page. */
    public static MineFragment openMine(MainActivity activity) {
        android.view.Menu menu = activity.getContentBinding().navigationView.getMenu();
        activity.getContentBinding().navigationView.setSelectedItemId(menu.getItem(3).getItemId());
        AppDriver.idleUntil("the Mine tab", () -> {
            // FragmentStateAdapter tags each page fragment with f followed by its item id, so
            // position 3 is found as f3 when ids equal positions; the page also needs its view.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f3");
            return f instanceof MineFragment && f.getView() != null;
        });
        return (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /**
     * The system's part of a process start: the process name, the manifest's content providers,
     * and the device's video decoder.
     */
    public static void startProcess() {
        if (!processStarted) {
            // The flag is set before the work, so a later call does not retry work that failed.
            processStarted = true;
            installVideoDecoder();
            // the app's process is its default one, named after its package as the system names
            // it (WorkManager runs work only there); Robolectric leaves the name out
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            app.getApplicationInfo().processName = app.getPackageName();
            // Registers and creates the androidx.startup provider under the given authority, so
            // the initializers it runs have run before the activity is built.
            org.robolectric.Robolectric.setupContentProvider(
                    androidx.startup.InitializationProvider.class, "com.md.playlet.androidx-startup");
        }
    }

    /**
     * The device's H.264 decoder (the episodes' videos are H.264), as the media codec list lists
     * it, for the player to find when it is built: under Robolectric a codec that hands each
     * input buffer on as its output frame.
     */
    private static void installVideoDecoder() {
        // The decoder advertises H.264 with a 1920 by 1080 format in the flexible YUV 420 color
        // format.
        android.media.MediaFormat format = android.media.MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // CodecConfig gives 100,000-byte input and output buffers and a codec that copies each
        // input buffer into its output, so each output frame holds the sample's bytes unchanged.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
    }

    /** Waits for the privacy consent sheet of a first start and agrees to it. */
    public static void agreeToPrivacyPolicy(MainActivity activity) {
        // The splash's exit is played first. The wait then needs the sheet's view as well as the
        // sheet, so its agree button can be looked up.
        AppDriver.finishSystemSplash(activity);
        AppDriver.idleUntil("the privacy consent", () -> activity.getPrivacyPolicyDialog() != null
                && activity.getPrivacyPolicyDialog().getView() != null);
        View agree = activity.getPrivacyPolicyDialog().requireView().findViewById(R.id.tv_agree);
        // performClick is called directly, without an idle pass; the next wait, such as awaitTabs,
        // runs what the tap posted.
        agree.performClick();
    }

    private static boolean isAdapterReady(MainActivity activity) {
        try {
            // A getter that throws while the adapter is not yet set counts as not ready, so
            // idleUntil keeps waiting instead of failing.
            return activity.getFragmentAdapter() != null;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** Waits until the four main tabs show. */
    public static void awaitTabs(MainActivity activity) {
        // Both the adapter and the bottom menu must have four entries, so a half-built screen
        // doesn't pass.
        AppDriver.idleUntil("the main tabs", () -> isAdapterReady(activity)
                && activity.getFragmentAdapter().getItemCount() == 4
                && activity.getContentBinding().navigationView.getMenu().size() == 4);
    }
}
