/*
 * Checks the Mine tab three ways: for a signed-in user with seeded coins, VIP and a collected
 * series, for a guest, and with notifications turned off. The signed-in test claims the VIP daily
 * coins and compares the backend's gift coins before and after. The banner test checks that
 * closing the banner stores a value in MmkvStore and that the banner stays hidden through a pause
 * and resume.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.R;
import com.md.playlet.feature.account.databinding.FragmentMineBinding;
import com.md.playlet.feature.account.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.storage.MmkvStore;
import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/** A9: the Mine tab: user, balance, VIP and its daily coins, the collect/like/history pages, the notification banner. */
@RunWith(PlayletTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheUserBalanceVipAndCollectionAndClaimsTheVipCoins() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Mia");
        BackendServer backend = PlayletTestRunner.backend;
        // Seeded before the tab opens, so its first load shows 120 coins.
        backend.addCoins(user.userId, 120);
        // The VIP expiry is in epoch seconds, thirty days ahead, so the tab shows the member title
        // and the claim button.
        backend.grantVip(user.userId, System.currentTimeMillis() / 1000 + 30 * 86400);
        backend.collectAs(user.userId, 101);

        MineFragment mine = AppStart.openMine(activity);
        FragmentMineBinding b = mine.getBinding();
        // The header texts fill in asynchronously, so all three are awaited together.
        AppDriver.idleUntil("the user, balance and VIP", () -> "Mia".contentEquals(b.tvLogin.getText())
                && "120".contentEquals(b.tvCoin.getText()) && "VIP member".contentEquals(b.tvVipTitle.getText()));
        assertTrue(b.tvVipContent.getText().toString().startsWith("Valid until "));
        // The claim label carries the daily amount, 20, which the backend must add to the gift
        // coins below.
        assertEquals("Claim 20 coins", b.tvOpenVip.getText().toString());
        AppDriver.idleUntil("the collection page", () -> AppDriver.visibleTexts(b.viewPager).contains("The Lantern Keeper's Daughter"));
        assertEquals(List.of("My collect", "My like", "My history"), AppDriver.visibleTexts(b.tabLayout));

        // Read after the tab has loaded and before the click, so the difference is exactly the
        // claim.
        long gift = backend.state().user(user.userId).giftCoins;
        b.tvOpenVip.performClick();
        // The label turning to Renew marks the claim as completed in the UI.
        AppDriver.idleUntil("the claimed coins", () -> "Renew".contentEquals(b.tvOpenVip.getText()));
        assertEquals(gift + 20, backend.state().user(user.userId).giftCoins);
    }

    @Test
    public void aGuestSeesTheLoginPromptAndNoBookmarks() {
        MainActivity activity = AppStart.toTabs();
        MineFragment mine = AppStart.openMine(activity);
        FragmentMineBinding b = mine.getBinding();
        AppDriver.idleUntil("the guest header", () -> "Log in / Sign up".contentEquals(b.tvLogin.getText())
                && "0".contentEquals(b.tvCoin.getText()));
        // A guest's collection page shows the empty-state text instead of any series.
        AppDriver.idleUntil("the empty page", () -> AppDriver.visibleTexts(b.viewPager).contains("No videos yet"));
        assertEquals("Get VIP", b.tvVipTitle.getText().toString());
    }

    @Test
    public void theNotificationBannerShowsWhileNotificationsAreOffUntilClosed() {
        MainActivity activity = AppStart.toTabs();
        // Notifications are disabled at the system level before the tab opens, so the banner
        // appears on first display.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        MineFragment mine = AppStart.openMine(activity);
        // The banner's views may not exist yet, so both their presence and their visibility are
        // awaited.
        AppDriver.idleUntil("the banner", () -> mine.requireView().findViewById(R.id.tv_open) != null
                && mine.requireView().findViewById(R.id.tv_open).isShown());
        assertTrue(AppDriver.visibleTexts(mine.requireView()).contains("Turn on notifications to hear about replies and new episodes"));

        mine.requireView().findViewById(R.id.iv_close).performClick();
        assertFalse(mine.requireView().findViewById(R.id.tv_open).isShown());
        // Closing the banner stores a positive value under the banner's key.
        assertTrue(MmkvStore.INSTANCE.getLong("key_notify_open_notification_mine") > 0);

        // closed: it stays away on the next visit (three days)
        mine.onPause();
        mine.onResume();
        assertFalse(mine.requireView().findViewById(R.id.tv_open).isShown());
    }
}
