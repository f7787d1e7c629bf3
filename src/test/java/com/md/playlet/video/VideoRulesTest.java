/*
 * Checks which branch the player takes when the pager lands on a locked or lapsed episode. An
 * anonymous viewer goes to login, a viewer without auto-buy or with too few coins gets the pay
 * dialog, used-up daily ads bring the limit guide, and a VIP that lapses mid-session gets a renew
 * notice. Each test prepares the backend first (coins, ads watched today, VIP expiry), opens the
 * player from the feed and jumps with setCurrentItem. It then checks both the dialog shown and
 * that the backend recorded no purchase or unlock.
 */
package com.md.playlet.video;

import static com.md.playlet.video.VideoApp.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.common.dialog.CommonDialog;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialog;
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The lock rule of the player: login first, then the ad unlock (capped daily), auto-buy, or the pay dialog. */
@RunWith(PlayletTestRunner.class)
public class VideoRulesTest {

    @Test
    public void aLockedEpisodeSendsAnAnonymousViewerToLoginFirst() {
        MainActivity main = AppStart.toTabs();
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        long anonymous = com.md.playlet.core.data.manager.UserManager.anonymousUser.getUserId();
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        assertEquals(LoginActivity.class.getName(), VideoApp.nextStartedActivity());
        assertTrue(backend().purchasedChapters(anonymous).isEmpty());
        assertNull(AppDriver.find(player.getSupportFragmentManager(), PayChaptersDialog.class));
    }

    @Test
    public void aLockedEpisodeWithoutAutoBuyOpensTheWalletPayDialogAndBuysNothing() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-pay");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        AppDriver.shown(player, PayChaptersDialog.class);
        assertTrue(backend().purchasedChapters(userId).isEmpty());
    }

    @Test
    public void theDailyAdCapLeadsToTheVipGuideInsteadOfAnAd() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-cap");
        // Three ads already watched today is expected to hit the cap. Feed page 1 is series 102,
        // whose EP 4 is ad-unlocked, so it must show the guide dialog instead of the ad.
        backend().setAdsToday(userId, 3);
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 1);
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        CommonDialog guide = AppDriver.shown(player, CommonDialog.class);
        assertTrue(AppDriver.visibleTexts(guide.requireView()).toString(),
                AppDriver.visibleTexts(guide.requireView()).contains(
                        player.getString(com.md.playlet.feature.theater.R.string.reward_ad_exceeds_limit_title)));
        // The ad dialog is looked up under a tag equal to its simple class name, and it must be
        // absent.
        assertNull(player.getSupportFragmentManager().findFragmentByTag(WatchAdToUnlockDialog.class.getSimpleName()));
        assertTrue(backend().adUnlockedChapters(userId).isEmpty());
    }

    @Test
    public void autoBuyWithTooFewCoinsBuysNothingAndOpensThePayDialog() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-poor");
        // 5 coins is below EP 4's price of 10, so auto-buy must fall back to the pay dialog and
        // the balance must stay at 5.
        PlayletTestRunner.backend.addCoins(userId, 5);
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        VideoApp.turnOnAutoBuy(player, userId);
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        AppDriver.shown(player, PayChaptersDialog.class);
        assertTrue(backend().purchasedChapters(userId).isEmpty());
        assertEquals(5, backend().user(userId).balance());
    }

    @Test
    public void aVipThatExpiresWhileWatchingAsksToRenewInsteadOfPlaying() throws InterruptedException {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-vip");
        // Expiry is in epoch seconds, two seconds after now. The loop sleeps until the current
        // second is past it, so the VIP is over by the time of the swipe.
        long expiry = System.currentTimeMillis() / 1000 + 2;
        PlayletTestRunner.backend.grantVip(userId, expiry);
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        // The detail loaded at opening still says VIP, so the notice after the swipe shows the
        // lapse is caught after the series was loaded.
        assertTrue(player.getViewModel().getDetail().getValue().isVip());
        while (System.currentTimeMillis() / 1000 <= expiry) {
            Thread.sleep(100);
        }
        player.getContentBinding().viewPager.setCurrentItem(1, false);
        CommonDialog notice = AppDriver.shown(player, CommonDialog.class);
        assertTrue(AppDriver.visibleTexts(notice.requireView()).toString(), AppDriver.visibleTexts(notice.requireView())
                .contains(player.getString(com.md.playlet.core.ui.R.string.notice)));
        // Page 1's player must not be set to play while the notice is up.
        assertFalse(player.getMAdapter().getAttachedHolders().get(1).getPlayer().getPlayWhenReady());
    }
}
