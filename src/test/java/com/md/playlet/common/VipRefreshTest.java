/*
 * Checks that a login queues the VIP info refresh worker and that WorkManager retries it after a
 * failed fetch. The test opens the Mine tab, taps login, makes every call to VIP_INFO fail, and
 * signs in through the view model. It waits for the worker's first attempt, then grants VIP on the
 * backend, lets calls through, and waits until the retried run stores the new expiry and VIP type
 * in UserManager. awaitLong polls in real time, and vipRefreshRuns reads the worker's attempt
 * count from WorkManager by its class-name tag.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.core.data.worker.FetchUserVipInfoWorker;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.account.fragment.MineFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/** S5 (VIP info refresh): a login queues the VIP info refresh, which retries a failed fetch. */
@RunWith(PlayletTestRunner.class)
public class VipRefreshTest {

    /**
     * Backend path whose calls are failed first and then let through.
     */
    private static final String VIP_INFO = "/api/wallet/v1/vip/vipinfo";

    /** Waits longer than AppDriver does: a retry waits out WorkManager's backoff (10 s). */
    private static void awaitLong(String what, BooleanSupplier condition) {
        // The 45 s deadline leaves room for several 10 s backoff waits before giving up.
        long end = System.currentTimeMillis() + 45_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Sleeping lets real time pass for the backoff. Idling the main looper afterwards runs
            // whatever was posted in the meantime.
            SystemClock.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How often the VIP refresh (FetchUserVipInfoWorker) has run and asked for a retry. */
    private static int vipRefreshRuns() {
        try {
            // Takes the largest run attempt count among work tagged with the worker's class name.
            // It is 0 when nothing is queued yet, so 1 or more means a run was attempted and
            // rescheduled.
            return androidx.work.WorkManager.getInstance(CommonDriver.app())
                    .getWorkInfosByTag(FetchUserVipInfoWorker.class.getName()).get().stream()
                    .mapToInt(androidx.work.WorkInfo::getRunAttemptCount).max().orElse(0);
        } catch (Exception e) {
            // Checked exceptions from the future's get (interruption or execution failure) become
            // test failures.
            throw new AssertionError(e);
        }
    }

    @Test
    public void afterALoginTheVipRefreshRetriesAFailedFetchAndStoresTheUsersVip() {
        BackendServer backend = PlayletTestRunner.backend;
        MainActivity main = CommonDriver.startedApp().get();
        // Menu item 3 is the tab whose page is tagged "f3" and cast to MineFragment.
        main.getContentBinding().navigationView.setSelectedItemId(
                main.getContentBinding().navigationView.getMenu().getItem(3).getItemId());
        AppDriver.idleUntil("the mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("f3") != null
                && main.getSupportFragmentManager().findFragmentByTag("f3").getView() != null);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        mine.getBinding().tvLogin.performClick();
        AppDriver.idleUntil("the login screen", () -> shadowOf(CommonDriver.app()).peekNextStartedActivity() != null);
        Intent intent = CommonDriver.nextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        // the server is in trouble: VIP fetches fail until it is back
        backend.failNextCalls(VIP_INFO, Integer.MAX_VALUE);
        // the Google sign-in's answer, as the login screen hands it to its view model
        login.getViewModel().thirdLogin("google-user-7");
        // the user is saved off the main thread, and the screen closes once the main thread hears of it
        AppDriver.idleUntil("the login, and its screen closing", () -> UserManager.isLoggedIn() && login.isFinishing());
        long userId = UserManager.currentUser.getUserId();

        awaitLong("the VIP refresh's failed first run", () -> vipRefreshRuns() >= 1);
        // Expiry is in seconds: now in seconds plus 7 times 86,400. For example, 1,000,000 plus
        // 604,800 gives 1,604,800.
        long expiry = System.currentTimeMillis() / 1000 + 7 * 86_400L;
        backend.grantVip(userId, expiry);
        // Granting on the backend alone must leave the stored user unchanged, so only a successful
        // fetch can bring the expiry over.
        assertFalse(UserManager.currentUser.getVipExpireTime() == expiry);
        // Setting the count to 0 lets the next VIP fetch through, so the worker's next retry
        // succeeds.
        backend.failNextCalls(VIP_INFO, 0);
        awaitLong("the retried VIP fetch", () -> UserManager.currentUser.getVipExpireTime() == expiry);
        // vipType is copied from the backend user as well, not just the expiry.
        assertEquals(backend.state().user(userId).vipType, UserManager.currentUser.getVipType());
    }
}
