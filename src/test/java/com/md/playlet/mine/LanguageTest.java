/*
 * Switches the app language from Settings and checks that the screens relaunch in it, then turns
 * the follow-system switch back on and checks that English returns. Robolectric only records the
 * app locales the app sets, so Mine.applyAppLocales applies them to the configuration and
 * relaunches the main, settings and language screens. The relaunched instances replace the old
 * references for every later step. The chosen language name is also read back from MmkvStore.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.LanguageSettingsActivity;
import com.md.playlet.feature.account.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.storage.MmkvStore;

/** A14: switching the app language from Settings. */
@RunWith(PlayletTestRunner.class)
public class LanguageTest {

    @Test
    public void aChosenLanguageShowsTheAppInItAndFollowingTheSystemReturnsToEnglish() {
        MainActivity activity = AppStart.toTabs();
        SettingsActivity settings = Mine.openSettings(activity);
        LanguageSettingsActivity language = Mine.clickToOpen(Mine.settingsRow(settings, "Language"), LanguageSettingsActivity.class);
        // All seven language rows must be bound before row 3 can be tapped.
        AppDriver.idleUntil("the languages", () -> language.mAdapter.getItems().size() == 7);
        assertTrue(language.getContentBinding().followSystemSwitch.isChecked());
        View confirm = language.getTitleBarLayout().getBinding().titleRightText;

        // Following the system is on by default, and it is turned off first so that a row can be
        // picked.
        language.getContentBinding().followSystemSwitch.performClick();
        Mine.row(language.getContentBinding().recyclerView, 3).performClick(); // 日本語
        assertTrue(AppDriver.visibleTexts(Mine.row(language.getContentBinding().recyclerView, 3)).contains("日本語"));
        assertTrue(confirm.isShown());
        confirm.performClick();
        // The locale is set asynchronously after confirm, so the test waits until the application
        // locales read exactly the single Japanese tag.
        AppDriver.idleUntil("the app locale", () -> "ja".equals(AppCompatDelegate.getApplicationLocales().toLanguageTags()));
        assertEquals("日本語", MmkvStore.INSTANCE.getString("key_prefer_app_language"));
        assertFalse(confirm.isShown());

        // The returned array keeps the order given: index 0 is the main screen, 1 is settings and
        // 2 is the language screen.
        Activity[] screens = Mine.applyAppLocales(activity, settings, language);
        assertTrue(AppDriver.visibleTexts(screens[1].getWindow().getDecorView()).containsAll(List.of("言語", "日本語")));
        assertTrue(mineTabTexts((MainActivity) screens[0]).containsAll(List.of("マイページ", "ウォレット", "お気に入り")));

        LanguageSettingsActivity japanese = (LanguageSettingsActivity) screens[2];
        View confirmJapanese = japanese.getTitleBarLayout().getBinding().titleRightText;
        // On the relaunched language screen, switching follow-system back on counts as a change,
        // so the confirm text shows again.
        japanese.getContentBinding().followSystemSwitch.performClick();
        assertTrue(confirmJapanese.isShown());
        confirmJapanese.performClick();
        // An empty locale list means the app follows the system, and applyAppLocales then takes
        // the system's locales, which give the English texts checked below.
        AppDriver.idleUntil("no app locale", () -> AppCompatDelegate.getApplicationLocales().isEmpty());
        screens = Mine.applyAppLocales(screens);
        assertTrue(AppDriver.visibleTexts(screens[1].getWindow().getDecorView()).contains("Language"));
        assertTrue(mineTabTexts((MainActivity) screens[0]).containsAll(List.of("Mine", "Wallet", "My collect")));
    }

    /** The main screen's texts once its start has run again (the splash ad gone, the tabs back) and the Mine tab shows. */
    private static List<String> mineTabTexts(MainActivity main) {
        // A relaunched main screen starts over with its splash ad, so the tabs are ready only once
        // that binding is gone.
        AppDriver.idleUntil("the splash ad", () -> main.getSplashAdBinding() == null);
        AppStart.awaitTabs(main);
        AppStart.openMine(main);
        return AppDriver.visibleTexts(main.getWindow().getDecorView());
    }
}
