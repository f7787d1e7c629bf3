/*
 * Walks the Settings screen. A 3 MB file in the cache shows a size in MB and is removed by
 * clearing, and the update row shows the installed version and its dialog opens the download page.
 * The agreement rows open the web screen with backend page URLs, and the support row leads to a
 * mail intent. Started activities are read from Robolectric's recorded intents through nextStarted
 * and are never launched.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.SettingsActivity;
import com.md.playlet.feature.common.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A11: Settings from the Mine tab: cache size and clearing, the update check, agreement pages, support. */
@RunWith(PlayletTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsClearTheCacheCheckForUpdatesAndOpenTheAgreementAndSupport() throws Exception {
        MainActivity activity = AppStart.toTabs();
        // A file of 3 × 1024 × 1024 zero bytes, large enough for the computed size to read in MB.
        Files.write(new File(activity.getCacheDir(), "frames.bin").toPath(), new byte[3 * 1024 * 1024]);
        SettingsActivity settings = Mine.openSettings(activity);
        // The size is computed asynchronously and shown as the row's second text.
        AppDriver.idleUntil("the cache size", () -> {
            List<String> t = AppDriver.visibleTexts(Mine.settingsRow(settings, "Clear cache"));
            return t.size() > 1 && t.get(1).endsWith("MB");
        });
        Mine.settingsRow(settings, "Clear cache").performClick();
        // 0.00B is how the row formats an empty cache.
        AppDriver.idleUntil("the cleared cache", () -> AppDriver.visibleTexts(Mine.settingsRow(settings, "Clear cache")).contains("0.00B"));
        // The cache directory itself must be empty, not just the size text reset.
        assertEquals(0, activity.getCacheDir().list().length);

        // the update check: version 1.0.0 here, 1.1.0 on the server; confirming opens the download page
        assertTrue(AppDriver.visibleTexts(Mine.settingsRow(settings, "Check update")).contains("V 1.0.0"));
        Mine.settingsRow(settings, "Check update").performClick();
        CommonDialog update = AppDriver.shown(settings, CommonDialog.class);
        assertTrue(AppDriver.visibleTexts(update.requireView()).contains("Version 1.1.0"));
        // Confirming the update dialog starts a page that receives its URL in the key_url extra.
        update.requireView().findViewById(com.md.playlet.feature.common.R.id.tv_confirm).performClick();
        assertEquals(PlayletTestRunner.backend.baseUrl() + "/page/download", nextStarted(settings).getStringExtra("key_url"));

        Mine.settingsRow(settings, "User Agreement").performClick();
        Intent agreement = nextStarted(settings);
        // The agreement pages are reached through this custom action rather than an explicit
        // class.
        assertEquals("playlet.intent.action.common.web", agreement.getAction());
        assertEquals(PlayletTestRunner.backend.baseUrl() + "/page/service", agreement.getStringExtra("key_url"));
        Mine.settingsRow(settings, "Privacy policy").performClick();
        assertEquals(PlayletTestRunner.backend.baseUrl() + "/page/privacy", nextStarted(settings).getStringExtra("key_url"));

        // support: confirming the dialog writes to the support address
        Mine.settingsRow(settings, "Contact service").performClick();
        CommonDialog support = AppDriver.shown(settings, CommonDialog.class);
        // Confirming the support dialog hands off to a send intent.
        support.requireView().findViewById(com.md.playlet.feature.common.R.id.tv_confirm).performClick();
        Intent mail = nextStarted(settings);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL is a string array, and wrapping it in a list compares it by content.
        assertEquals(List.of("support@example.com"), List.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    }

    private static Intent nextStarted(SettingsActivity settings) {
        // Waits for the start and then consumes it, so each call returns the next recorded intent
        // in order.
        AppDriver.idleUntil("a started activity", () -> shadowOf(settings).peekNextStartedActivity() != null);
        return shadowOf(settings).getNextStartedActivity();
    }
}
