/*
 * Drives the short-video screens from app start: the For You feed, the full-screen player, and the
 * player's episode list, settings and unlock dialogs. Each test reaches the main tabs through
 * AppStart and, where a user id is needed, logs in with AppDriver. It then uses VideoApp to get
 * the feed fragment and its pages, open the player and read the ExoPlayer behind a page. Actions
 * are clicks or direct ViewPager jumps; the test waits for results with AppDriver.idleUntil and
 * checks them against the fake backend's per-user state or the media URI a page loads. Chapter ids
 * join the series id to a two-digit episode number, so 10104 is EP 4 of series 101.
 */
package com.md.playlet.video;

import static com.md.playlet.video.VideoApp.backend;
import static com.md.playlet.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.ui.databinding.LayoutViewpagerBinding;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding;
import com.md.playlet.feature.theater.databinding.DialogProgramsBinding;
import com.md.playlet.feature.theater.dialog.PlayerMoreActionDialog;
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;
import com.md.playlet.feature.theater.dialog.ShieldDialog;
import com.md.playlet.feature.theater.dialog.WatchAdToUnlockDialog;
import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.widget.RecommendVideoLayout;
import com.md.playlet.feature.wallet.dialog.AutoPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The video jobs T1, T4-T9 and T13, each from the app's start. */
@RunWith(PlayletTestRunner.class)
public class VideoJobsTest {

    @Test
    public void forYouFeedPlaysEpisodesAndSwipesToTheNext() {
        RecommendFragment feed = VideoApp.feed(AppStart.toTabs());
        RecommendVideoLayout first = VideoApp.pageLayout(feed, 0);
        assertTrue(AppDriver.visibleTexts(first).contains("The Lantern Keeper's Daughter"));
        ExoPlayer player0 = VideoApp.playingPage(feed, 0);
        // The URI is also the failure message, so a wrong page shows which file it loaded.
        assertTrue(VideoApp.uri(player0), VideoApp.uri(player0).endsWith("/media/10101.mp4"));
        // Seek bar progress above zero shows playback actually advances, not only that a player
        // was prepared.
        AppDriver.idleUntil("page 0's progress", () -> first.getSeekBar().getProgress() > 0);

        ((LayoutViewpagerBinding) feed.getContentBinding()).viewPager.setCurrentItem(1, false);
        // The jump to index 1 skips smooth scrolling. Page 1 must then play series 102's first
        // episode while page 0's player stops, so only one feed page plays at a time.
        ExoPlayer player1 = VideoApp.playingPage(feed, 1);
        assertTrue(VideoApp.uri(player1).endsWith("/media/10201.mp4"));
        assertFalse(player0.isPlaying());
        assertTrue(AppDriver.visibleTexts(VideoApp.pageLayout(feed, 1)).contains("Second Chance at Dawn"));

        // a jump past the next page: that page plays once its holder attaches
        ((LayoutViewpagerBinding) feed.getContentBinding()).viewPager.setCurrentItem(3, false);
        VideoApp.playingPage(feed, 3);
    }

    @Test
    public void playerPlaysTheSeriesSwipesAutoAdvancesAndKeepsHistory() {
        MainActivity main = AppStart.toTabs();
        // Logging in gives the user id under which playback writes its history row, checked below.
        long userId = AppDriver.logIn(main, "viewer-t4");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        // Series 101 has ten episodes, one pager page each, so a page index is the episode number
        // minus one.
        assertEquals(10, player.getMAdapter().getItemCount());
        ExoPlayer first = VideoApp.episodePlayer(player, 0);
        assertTrue(VideoApp.uri(first).endsWith("/media/10101.mp4"));
        assertEquals("EP 1", player.getContentBinding().programTitle.getText().toString());

        player.getContentBinding().viewPager.setCurrentItem(1, false);
        ExoPlayer second = VideoApp.episodePlayer(player, 1);
        // The wait is for isPlaying rather than just the player, because the next wait depends on
        // episode 2 running through to its end.
        AppDriver.idleUntil("episode 2 playing", second::isPlaying);
        assertTrue(VideoApp.uri(second).endsWith("/media/10102.mp4"));

        // episode 2 plays to its end, and episode 3 starts by itself
        AppDriver.idleUntil("auto-advance to episode 3", () -> AppDriver.episodePagePlaying(player, 2));
        assertEquals("EP 3", player.getContentBinding().programTitle.getText().toString());
        // History is keyed by series id (101) and holds the last watched chapter, which must
        // become 10103 (EP 3) after the advance. The null check covers polls made before any row
        // exists.
        AppDriver.idleUntil("the history row", () -> backend().history(userId).get(101L) != null
                && backend().history(userId).get(101L).chapterId == 10103L);
        // Pausing the last started player keeps EP 3 from reaching its end and advancing again
        // before the global current video is read.
        AppDriver.lastStarted.pause();
        // TrackSelectionHelper's current video must agree with the episode now on screen.
        assertEquals(10103L, app.playback.TrackSelectionHelper.INSTANCE.getCurrentVideo().chapterId);
    }

    @Test
    public void likeAnEpisodeAndCollectASeriesFromTheFeed() {
        MainActivity main = AppStart.toTabs();
        RecommendFragment feed = VideoApp.feed(main);
        // There is no login here, so the like and the collect are stored under the anonymous
        // user's id, which the backend lookups use.
        long userId = com.md.playlet.core.data.manager.UserManager.anonymousUser.getUserId();
        RecommendVideoLayout page = VideoApp.pageLayout(feed, 0);
        // A like is stored per chapter (10101, EP 1) and a collect per series (101), as the two
        // waits check.
        click(page.getBinding().layoutLike.getBinding().getRoot());
        AppDriver.idleUntil("the like", () -> backend().likedChapters(userId).contains(10101L));
        click(page.getBinding().layoutCollect.getBinding().getRoot());
        AppDriver.idleUntil("the collect", () -> backend().collected(userId).contains(101L));
    }

    @Test
    public void markASeriesNotInterested() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-t13");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        // Not-interested is three dialogs deep: the report icon opens settings, settings opens
        // more actions, and dislike opens the shield confirm.
        click(player.getContentBinding().ivReport);
        PlayerSettingsDialog settings = AppDriver.shown(player, PlayerSettingsDialog.class);
        click(((DialogPlayerSettingsBinding) settings.getBinding()).moreActionText);
        PlayerMoreActionDialog more = AppDriver.shown(player, PlayerMoreActionDialog.class);
        click(((com.md.playlet.feature.theater.databinding.DialogPlayerMoreActionBinding) more.getBinding()).dislike);
        ShieldDialog shield = AppDriver.shown(player, ShieldDialog.class);
        click(((com.md.playlet.feature.theater.databinding.DialogShieldBinding) shield.getBinding()).confirmText);
        // The dislike is stored per series, so the backend's list for this viewer must gain 101.
        AppDriver.idleUntil("not interested", () -> backend().dislikedSeries(userId).contains(101L));
    }
    @Test
    public void episodeListShowsLocksAndJumpsToAnEpisode() {
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(AppStart.toTabs()), 0);
        click(player.getContentBinding().tvPrograms);
        ProgramsListDialog list = AppDriver.shown(player, ProgramsListDialog.class);
        RecyclerView programs = ((DialogProgramsBinding) list.getBinding()).programListView;
        // Cells bind after the dialog opens, so the test waits until cell 3 exists before reading
        // cells 0, 2 and 3.
        AppDriver.idleUntil("the episodes", () -> programs.findViewHolderForAdapterPosition(3) != null);
        // Position 2 is EP 3, still free, and position 3 is EP 4, the first locked episode, so the
        // lock icon must be hidden on one and shown on the other.
        View free = programs.findViewHolderForAdapterPosition(2).itemView;
        View locked = programs.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.GONE, free.findViewById(com.md.playlet.feature.theater.R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(com.md.playlet.feature.theater.R.id.iv_lock).getVisibility());
        // the playing episode's cell shows its mark in place of its title
        com.airbnb.lottie.LottieAnimationView mark = programs.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.md.playlet.feature.theater.R.id.lottie_playing);
        // The mark counts only once it is visible and its Lottie composition has loaded, since a
        // visible view with no composition draws nothing.
        AppDriver.idleUntil("the playing mark", () -> mark.getVisibility() == View.VISIBLE && mark.getComposition() != null);

        // Tapping the free EP 3 cell must move the pager to index 2 and load 10103.
        click(free);
        AppDriver.idleUntil("episode 3", () -> player.getContentBinding().viewPager.getCurrentItem() == 2);
        assertTrue(VideoApp.uri(VideoApp.episodePlayer(player, 2)).endsWith("/media/10103.mp4"));
    }

    @Test
    public void rewardedAdUnlocksAnAdEpisode() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-t7");
        // Feed page 1 is series 102, whose EP 4 (10204) is unlocked by an ad rather than by coins.
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 1);
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        WatchAdToUnlockDialog ad = AppDriver.shown(player, WatchAdToUnlockDialog.class);
        click(((com.md.playlet.feature.theater.databinding.DialogWatchAdBinding) ad.getBinding()).tvConfirm);
        // After the confirm, the backend must record 10204 as ad-unlocked for this viewer before
        // page 3 is expected to load it.
        AppDriver.idleUntil("the ad unlock", () -> backend().adUnlockedChapters(userId).contains(10204L));
        AppDriver.idleUntil("episode 4 playing", () -> {
            // The page's player is fetched again on every poll, since what page 3 holds can change
            // once the unlock lands.
            ExoPlayer p = VideoApp.episodePlayer(player, 3);
            return VideoApp.uri(p).endsWith("/media/10204.mp4");
        });
    }
    @Test
    public void autoBuyUnlocksALockedEpisodeWithCoins() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-t6");
        // 100 coins less EP 4's price of 10 leaves 90, the balance asserted after the purchase.
        PlayletTestRunner.backend.addCoins(userId, 100);
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        // With auto-buy on, landing on the locked page buys it directly, with no pay dialog in
        // between.
        VideoApp.turnOnAutoBuy(player, userId);

        player.getContentBinding().viewPager.setCurrentItem(3, false);
        AppDriver.idleUntil("the purchase", () -> backend().purchasedChapters(userId).contains(10104L));
        assertEquals(90, backend().user(userId).balance());
        AppDriver.idleUntil("episode 4 playing", () -> {
            ExoPlayer p = VideoApp.episodePlayer(player, 3);
            return VideoApp.uri(p).endsWith("/media/10104.mp4");
        });
    }

    @Test
    public void playerSettingsSwitchDanmakuSpeedQualityTimerAndMore() {
        MainActivity main = AppStart.toTabs();
        long userId = AppDriver.logIn(main, "viewer-t8");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        click(player.getContentBinding().ivReport);
        PlayerSettingsDialog settings = AppDriver.shown(player, PlayerSettingsDialog.class);
        DialogPlayerSettingsBinding b = (DialogPlayerSettingsBinding) settings.getBinding();
        // The switch is flipped from whatever state it starts in. The wait compares index 1 of the
        // stored settings for series 101 against the new value.
        boolean barrage = b.danmakuSwitch.isChecked();
        b.danmakuSwitch.setChecked(!barrage);
        AppDriver.idleUntil("danmaku setting", () -> backend().seriesSettings(userId, 101)[1] == !barrage);
        // Picks the last speed option; the only check is that the global playback speed is no
        // longer 1x.
        b.speedGroup.check(b.speedGroup.getChildAt(b.speedGroup.getChildCount() - 1).getId());
        AppDriver.idleUntil("speed", () -> app.playback.TrackSelectionHelper.INSTANCE.getPlaybackSpeed() != 1f);
        // Each later step goes through the helper below, so it works on a freshly opened settings
        // dialog.
        DialogPlayerSettingsBinding q = settings(player);
        q.sharpness1080pButton.setChecked(true);
        // The app is expected to undo a 1080p choice, so the wait is for the button to turn itself
        // off again.
        AppDriver.idleUntil("1080p refused", () -> !q.sharpness1080pButton.isChecked());
        click(settings(player).timingTitleText);
        AppDriver.shown(player, com.md.playlet.feature.theater.dialog.PlayerTimingDialog.class);
        click(settings(player).moreActionText);
        AppDriver.shown(player, PlayerMoreActionDialog.class);
    }

    /**
     * Dismisses any settings dialog still attached, reopens settings from the report icon, and
     * returns the new dialog's binding once its view exists.
     */
    private static DialogPlayerSettingsBinding settings(PlayerActivity player) {
        PlayerSettingsDialog old = player.getSettingsDialog();
        if (old != null && old.isAdded()) {
            // dismissNow removes the old dialog at once, so the wait below cannot mistake it for
            // the new one.
            old.dismissNow();
        }
        VideoApp.clickThrottled(player.getContentBinding().ivReport);
        // Waits for an instance that differs from old and has a view. When old is null, the first
        // test is a plain non-null check, which also guards the getView call.
        AppDriver.idleUntil("settings", () -> player.getSettingsDialog() != old && player.getSettingsDialog().getView() != null);
        return (DialogPlayerSettingsBinding) player.getSettingsDialog().getBinding();
    }
}
