package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import app.storage.MmkvStore;

/** A14: switching the app language from Settings. */
@RunWith(PlayletTestRunner.class)
public class LanguageTest {

    @Test
    public void aChosenLanguageBecomesTheAppLocaleAndFollowingTheSystemClearsIt() {
        MainActivity activity = AppStart.toTabs();
        SettingsActivity settings = Mine.openSettings(activity);
        LanguageSettingsActivity language = Mine.clickToOpen(Mine.settingsRow(settings, "Language"), LanguageSettingsActivity.class);
        AppDriver.idleUntil("the languages", () -> language.mAdapter.getItems().size() == 7);
        assertTrue(language.getContentBinding().followSystemSwitch.isChecked());
        View confirm = language.getTitleBarLayout().getBinding().titleRightText;

        language.getContentBinding().followSystemSwitch.performClick();
        Mine.row(language.getContentBinding().recyclerView, 3).performClick(); // 日本語
        assertTrue(AppDriver.visibleTexts(Mine.row(language.getContentBinding().recyclerView, 3)).contains("日本語"));
        assertTrue(confirm.isShown());
        confirm.performClick();
        AppDriver.idleUntil("the app locale", () -> "ja".equals(AppCompatDelegate.getApplicationLocales().toLanguageTags()));
        assertEquals("日本語", MmkvStore.INSTANCE.getString("key_prefer_app_language"));
        assertFalse(confirm.isShown());

        language.getContentBinding().followSystemSwitch.performClick();
        assertTrue(confirm.isShown());
        confirm.performClick();
        AppDriver.idleUntil("no app locale", () -> AppCompatDelegate.getApplicationLocales().isEmpty());
    }
}
