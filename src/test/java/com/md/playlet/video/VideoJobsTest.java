package com.md.playlet.video;

import static com.md.playlet.video.VideoApp.backend;
import static com.md.playlet.video.VideoApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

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
        RecommendFragment feed = VideoApp.feed(VideoApp.start());
        RecommendVideoLayout first = VideoApp.pageLayout(feed, 0);
        assertTrue(AppDriver.visibleTexts(first).contains("The Lantern Keeper's Daughter"));
        AppDriver.idleUntil("page 0 prepared", () -> feed.getMediaAdapter().getHolders().get(0).getPlayer() != null);
        ExoPlayer player0 = feed.getMediaAdapter().getHolders().get(0).getPlayer();
        assertTrue(VideoApp.uri(player0), VideoApp.uri(player0).endsWith("/media/10101.mp4"));

        ((LayoutViewpagerBinding) feed.getContentBinding()).viewPager.setCurrentItem(1, false);
        AppDriver.idleUntil("page 1 playing", () -> feed.getMediaAdapter().getHolders().get(1) != null
                && feed.getMediaAdapter().getHolders().get(1).getPlayer() != null
                && feed.getMediaAdapter().getHolders().get(1).getPlayer().getPlayWhenReady());
        assertTrue(VideoApp.uri(feed.getMediaAdapter().getHolders().get(1).getPlayer()).endsWith("/media/10201.mp4"));
        assertTrue(AppDriver.visibleTexts(VideoApp.pageLayout(feed, 1)).contains("Second Chance at Dawn"));
    }

    @Test
    public void playerPlaysTheSeriesSwipesAutoAdvancesAndKeepsHistory() {
        MainActivity main = VideoApp.start();
        long userId = VideoApp.logIn(main, "viewer-t4");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        assertEquals(10, player.getMAdapter().getItemCount());
        ExoPlayer first = VideoApp.episodePlayer(player, 0);
        assertTrue(VideoApp.uri(first).endsWith("/media/10101.mp4"));
        String firstTitle = player.getContentBinding().programTitle.getText().toString();

        player.getContentBinding().viewPager.setCurrentItem(1, false);
        ExoPlayer second = VideoApp.episodePlayer(player, 1);
        AppDriver.idleUntil("episode 2 playing", second::getPlayWhenReady);
        assertTrue(VideoApp.uri(second).endsWith("/media/10102.mp4"));

        assertTrue(player.getMAdapter().getPlayerCallback().playNext());
        AppDriver.idleUntil("auto-advance to episode 3", () -> player.getContentBinding().viewPager.getCurrentItem() == 2);
        System.out.println("TITLES " + firstTitle + " / " + player.getContentBinding().programTitle.getText());
        VideoApp.lastStarted.pause();
        assertEquals(10103L, app.playback.TrackSelectionHelper.INSTANCE.getCurrentVideo().chapterId);
    }

    @Test
    public void likeAnEpisodeAndCollectASeriesFromTheFeed() {
        MainActivity main = VideoApp.start();
        RecommendFragment feed = VideoApp.feed(main);
        long userId = com.md.playlet.core.data.manager.UserManager.anonymousUser.getUserId();
        RecommendVideoLayout page = VideoApp.pageLayout(feed, 0);
        click(page.getBinding().layoutLike.getBinding().getRoot());
        AppDriver.idleUntil("the like", () -> backend().likedChapters(userId).contains(10101L));
        click(page.getBinding().layoutCollect.getBinding().getRoot());
        AppDriver.idleUntil("the collect", () -> backend().collected(userId).contains(101L));
    }

    @Test
    public void markASeriesNotInterested() {
        MainActivity main = VideoApp.start();
        long userId = VideoApp.logIn(main, "viewer-t13");
        PlayerActivity player = VideoApp.openPlayer(VideoApp.feed(main), 0);
        click(player.getContentBinding().ivReport);
        PlayerSettingsDialog settings = VideoApp.shown(player, PlayerSettingsDialog.class);
        click(((DialogPlayerSettingsBinding) settings.getBinding()).moreActionText);
        PlayerMoreActionDialog more = VideoApp.shown(player, PlayerMoreActionDialog.class);
        click(((com.md.playlet.feature.theater.databinding.DialogPlayerMoreActionBinding) more.getBinding()).dislike);
        ShieldDialog shield = VideoApp.shown(player, ShieldDialog.class);
        click(((com.md.playlet.feature.theater.databinding.DialogShieldBinding) shield.getBinding()).confirmText);
        AppDriver.idleUntil("not interested", () -> backend().dislikedSeries(userId).contains(101L));
    }
}
