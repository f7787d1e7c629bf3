/*
 * A single run that starts the app on a first launch, prints the visible screen texts and writes a
 * screenshot. The qualifiers give a 411 by 891 dp screen at xxhdpi, 3 px per dp, so about 1233 by
 * 2673 px, and native graphics mode lets savePng draw it.
 */
package com.md.playlet;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's run (AppLauncher runs it; it is not one of the tests): launches App and
 * MainActivity against the backend replacement, agrees to the privacy policy on this first start,
 * waits for the main tabs, prints the texts that the screen shows and saves a PNG of it.
 */
@RunWith(PlayletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartScreen {
    @Test
    public void show() throws Exception {
        System.out.println("Backend replacement: " + PlayletTestRunner.backend.baseUrl());
        // the native runtime looks its buffer classes up on the first call that reads a buffer:
        // make that the main thread's (on the work manager's threads that look-up fails)
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        MainActivity activity = AppStart.launch();
        AppStart.agreeToPrivacyPolicy(activity);
        AppStart.awaitTabs(activity);
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("The screen shows: " + AppDriver.visibleTexts(root));
        // The start.png system property picks the output file; without it the PNG goes to
        // target/start-screen.png.
        String png = System.getProperty("start.png", "target/start-screen.png");
        AppDriver.savePng(root, png);
        System.out.println("Screenshot: " + png);
    }
}
