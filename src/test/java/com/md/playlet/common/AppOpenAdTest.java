/*
 * Checks the app-open ad across app starts. On the first start the privacy consent is shown, and
 * only after agreeing does the ad SDK initialise and analytics sending turn on; the splash config
 * is then cached. Later starts, made by laterStart, read that cache and show the ad, which is
 * counted in the store under SHOWN with its time under LAST_SHOWN. The second test moves
 * LAST_SHOWN back by hand to step over the interval, then repeats starts until the count stops at
 * the display limit. The counts rely on the store keeping its values across laterStart calls
 * within a test.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ads.AppOpenAdState;
import ads.max.MaxSdkManager;
import app.storage.MmkvStore;
import io.appmetrica.analytics.AppMetricaStub;

/** C3: the app-open ad at start, within its display limits, once the privacy consent is given. */
@RunWith(PlayletTestRunner.class)
public class AppOpenAdTest {

    /**
     * Store keys of the display count and the last display time, read and written here to steer
     * and check the ad rule.
     */
    private static final String SHOWN = "key_open_ad_display_count";
    private static final String LAST_SHOWN = "key_open_ad_last_display_time";

    /**
     * A later start of the app: the process start's ad check (App.onCreate runs it on a thread)
     * reads the splash config the earlier start cached, then MainActivity launches.
     */
    private static MainActivity laterStart() {
        new androidx.activity.compose.a_2(1).invoke();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.finishSystemSplash(main);
        AppStart.awaitTabs(main);
        return main;
    }

    /**
     * A later start must not begin before this cache is written, or its ad check finds no config.
     */
    private static void awaitSplashConfig() {
        AppDriver.idleUntil("the cached splash config",
                () -> MmkvStore.INSTANCE.splashAdDataCache().get() != null);
    }

    @Test
    public void theFirstStartShowsNoAdAndTheNextStartShowsTheAppOpenAdBeforeTheTabs() {
        MainActivity first = AppStart.launch();
        AppDriver.finishSystemSplash(first);
        AppDriver.idleUntil("the privacy consent", () -> first.getPrivacyPolicyDialog() != null);
        // no consent yet: no ad SDK, no analytics sending
        assertFalse(MaxSdkManager.INSTANCE.isInitialized());
        assertFalse(AppMetricaStub.isDataSendingEnabled());
        AppStart.agreeToPrivacyPolicy(first);
        AppStart.awaitTabs(first);
        assertTrue(MaxSdkManager.INSTANCE.isInitialized());
        assertTrue(AppMetricaStub.isDataSendingEnabled());
        awaitSplashConfig();
        // The first start counts no display.
        assertEquals(0, MmkvStore.INSTANCE.getInt(SHOWN));
        // The ad check uses the first ad config, whose unit id is "app-open".
        assertEquals("app-open", MmkvStore.INSTANCE.splashAdDataCache().get().getAdConfigs().get(0).getAdUnitId());

        // Taken before the second start, so the stored display time can be checked to be at or
        // after it.
        long before = System.currentTimeMillis();
        MainActivity second = laterStart();
        assertEquals(1, MmkvStore.INSTANCE.getInt(SHOWN));
        assertTrue(MmkvStore.INSTANCE.getLong(LAST_SHOWN) >= before);
        // After the ad no callback is left on the ad manager, and the start still reaches all four
        // tab pages.
        assertNull(AppOpenAdState.INSTANCE.getAppOpenAdManager().getCallback());
        assertEquals(4, second.getFragmentAdapter().getItemCount());
    }

    @Test
    public void theAppOpenAdWaitsOutItsIntervalAndStopsAtItsDisplayLimit() {
        MainActivity first = AppStart.launch();
        AppStart.agreeToPrivacyPolicy(first);
        AppStart.awaitTabs(first);
        awaitSplashConfig();
        // With the 60-minute interval: a last display 59 minutes back leaves the count at 1, and
        // 61 minutes back lets it rise to 2, then to 3.
        long minute = 60_000L;

        laterStart();
        assertEquals(1, MmkvStore.INSTANCE.getInt(SHOWN));
        // the interval (60 minutes) has not passed: no ad
        MmkvStore.INSTANCE.put(System.currentTimeMillis() - 59 * minute, LAST_SHOWN);
        laterStart();
        assertEquals(1, MmkvStore.INSTANCE.getInt(SHOWN));
        MmkvStore.INSTANCE.put(System.currentTimeMillis() - 61 * minute, LAST_SHOWN);
        laterStart();
        assertEquals(2, MmkvStore.INSTANCE.getInt(SHOWN));
        MmkvStore.INSTANCE.put(System.currentTimeMillis() - 61 * minute, LAST_SHOWN);
        laterStart();
        assertEquals(3, MmkvStore.INSTANCE.getInt(SHOWN));
        // the display limit (3) is reached: no more ads, however long ago the last one was
        MmkvStore.INSTANCE.put(System.currentTimeMillis() - 600 * minute, LAST_SHOWN);
        MainActivity later = laterStart();
        assertEquals(3, MmkvStore.INSTANCE.getInt(SHOWN));
        // At the limit no ad is showing, and the start still reaches the four tabs.
        assertFalse(AppOpenAdState.INSTANCE.isShowing());
        assertEquals(4, later.getFragmentAdapter().getItemCount());
    }
}
