/*
 * Two start scenarios, checked against the users the backend has recorded. The first counts
 * anonymous users before a fresh launch and agrees to the consent. It then expects the four named
 * tabs and exactly one new anonymous user, and switches to the second tab. The second starts and
 * destroys one activity, then launches again in the same test and expects no consent sheet, no new
 * user and an activity that stays open.
 */
package com.md.playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.Menu;

import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.fragment.TheaterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendState;

/** S1: the app's start, from App and MainActivity, against the backend replacement. */
@RunWith(PlayletTestRunner.class)
public class AppStartTest {

    private static long anonymousUsers() {
        // Counts the backend's users with loginType 0, which these tests take as the anonymous
        // ones.
        return PlayletTestRunner.backend.state().users().stream().filter(u -> u.loginType == 0).count();
    }

    @Test
    public void firstStartAsksForConsentThenShowsTheTabsForANewAnonymousUser() {
        // Read before the launch, so the assertion below counts just the user this start creates.
        long before = anonymousUsers();
        MainActivity activity = AppStart.launch();
        AppStart.agreeToPrivacyPolicy(activity);
        AppStart.awaitTabs(activity);

        Menu menu = activity.getContentBinding().navigationView.getMenu();
        assertEquals("For you", menu.getItem(0).getTitle().toString());
        assertEquals("Theater", menu.getItem(1).getTitle().toString());
        assertEquals("Welfare", menu.getItem(2).getTitle().toString());
        assertEquals("Mine", menu.getItem(3).getTitle().toString());
        assertEquals(before + 1, anonymousUsers());

        activity.getContentBinding().navigationView.setSelectedItemId(menu.getItem(1).getItemId());
        AppDriver.idleUntil("the theater tab", () -> activity.getContentBinding().viewPager.getCurrentItem() == 1);
        // Tags f1 and f0 are the pager's page fragments: page 1 is the theater, and page 0 is
        // still held as the feed after the move.
        assertEquals(TheaterFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f1").getClass());
        assertEquals(RecommendFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f0").getClass());
    }

    @Test
    public void aSecondStartReusesTheConsentAndTheStoredAnonymousUser() {
        AppStart.startProcess();
        // Built here instead of through launch, so the controller is at hand to destroy this first
        // activity.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(first.get());
        AppStart.awaitTabs(first.get());
        // Destroying the first activity before the second launch leaves only stored state to carry
        // over.
        first.pause().stop().destroy();
        long users = anonymousUsers();

        // launch calls startProcess again, which its flag turns into a no-op.
        MainActivity second = AppStart.launch();
        // There is no consent tap here: the tabs must show without one, and the sheet must never
        // appear.
        AppDriver.finishSystemSplash(second);
        AppStart.awaitTabs(second);
        assertNull(second.getPrivacyPolicyDialog());
        assertEquals(users, anonymousUsers());
        assertFalse(second.isFinishing());
    }
}
