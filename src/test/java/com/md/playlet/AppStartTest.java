/*
 * Runs the app's start through MainActivity against the backend that PlayletTestRunner serves, and
 * reads that backend's state. The first test walks through launch, privacy consent and waiting for
 * the bottom tabs. It then checks the tab titles, the rise in anonymous users and the switch to
 * the theater page. The second test starts MainActivity twice in one process and shows that
 * consent and the anonymous user are kept, while the stored automatic time-zone value is
 * rewritten.
 */
package com.md.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Menu;

import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.fragment.TheaterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.storage.MmkvStore;

import stubs.backend.BackendState;

/** S1: the app's start, from App and MainActivity, against the backend replacement. */
@RunWith(PlayletTestRunner.class)
public class AppStartTest {

    /**
     * Counts users with loginType 0 on the backend. Both tests compare counts taken before and
     * after a start, so users that other tests left behind do not affect the result.
     */
    private static long anonymousUsers() {
        return PlayletTestRunner.backend.state().users().stream().filter(u -> u.loginType == 0).count();
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheTabsForANewAnonymousUser() {
        long before = anonymousUsers();
        MainActivity activity = AppStart.launch();
        AppStart.agreeToPrivacyPolicy(activity);
        AppStart.awaitTabs(activity);

        Menu menu = activity.getContentBinding().navigationView.getMenu();
        assertEquals("For you", menu.getItem(0).getTitle().toString());
        assertEquals("Theater", menu.getItem(1).getTitle().toString());
        assertEquals("Welfare", menu.getItem(2).getTitle().toString());
        assertEquals("Mine", menu.getItem(3).getTitle().toString());
        // Exactly one anonymous user is added by a first start that completes consent.
        assertEquals(before + 1, anonymousUsers());

        activity.getContentBinding().navigationView.setSelectedItemId(menu.getItem(1).getItemId());
        AppDriver.idleUntil("the theater tab", () -> activity.getContentBinding().viewPager.getCurrentItem() == 1);
        // The tags "f0" and "f1" follow ViewPager2's FragmentStateAdapter, which tags each
        // fragment "f" plus its item id; by default that id is the page position. So page 1 holds
        // the theater fragment once it is selected, and page 0 holds the recommend fragment.
        assertEquals(TheaterFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f1").getClass());
        assertEquals(RecommendFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f0").getClass());
    }

    @Test
    public void aSecondStartReusesTheConsentAndTheStoredAnonymousUser() {
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        // With automatic time zone switched on, the first start stores the default zone id under
        // key_sys_auto_timezone, which is checked below.
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME_ZONE, 1);
        AppStart.startProcess();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(first.get());
        AppStart.awaitTabs(first.get());
        assertEquals(TimeZone.getDefault().getID(), MmkvStore.INSTANCE.getString("key_sys_auto_timezone"));
        // Destroys the first activity and runs one second of main-looper work, so posted tasks
        // finish before the user count is taken.
        first.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long users = anonymousUsers();
        // the automatic time zone setting can't be read any more: the time zone sent is no longer the old one
        Settings.Global.putString(settings, Settings.Global.AUTO_TIME_ZONE, null);

        MainActivity second = AppStart.launch();
        AppDriver.finishSystemSplash(second);
        AppStart.awaitTabs(second);
        // No privacy dialog means the consent from the first start was kept; an unchanged user
        // count means no new anonymous user was registered.
        assertNull(second.getPrivacyPolicyDialog());
        assertEquals(users, anonymousUsers());
        assertFalse(second.isFinishing());
        assertEquals("", MmkvStore.INSTANCE.getString("key_sys_auto_timezone"));
    }
}
