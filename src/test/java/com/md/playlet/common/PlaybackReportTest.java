/*
 * Plays one episode of the recommend feed to its end as a logged-in user and checks what reaches
 * the backend. The series' play count rises by one, the play history records that chapter with
 * progress of at least 5 seconds, and the user's watch time is at least 5 seconds but no more than
 * the app has run. The local total under key_play_total_time is then reset to 0, and the finished
 * episode's layout no longer keeps the screen on. Every check is a wait because the reports are
 * sent through background work.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.model.bean.theater.VideoBean;
import com.md.playlet.core.ui.databinding.LayoutViewpagerBinding;
import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.widget.RecommendVideoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.storage.MmkvStore;
import stubs.backend.BackendState;

/** S5 (play count, play history, play time): what the feed's player reports through WorkManager as it plays. */
@RunWith(PlayletTestRunner.class)
public class PlaybackReportTest {

    @Test
    public void anEpisodePlayedToItsEndReportsItsPlayItsHistoryAndTheWatchTime() {
        BackendState backend = PlayletTestRunner.backend.state();
        // Taken before the start, as the base of the upper bound on watch time.
        long appStart = System.currentTimeMillis();
        MainActivity main = CommonDriver.startedApp().get();
        // The feed is the fragment tagged "f0", and it needs more than two items so that pages 1
        // and 2 exist.
        AppDriver.idleUntil("the feed", () -> main.getSupportFragmentManager().findFragmentByTag("f0") instanceof RecommendFragment
                && ((RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).getMediaAdapter() != null
                && ((RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).getMediaAdapter().getItems().size() > 2);
        RecommendFragment feed = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The anonymous list is kept so the wait can tell when it has been replaced.
        java.util.List<VideoBean> anonymous = feed.getMediaAdapter().getItems();
        long userId = AppDriver.logIn(main, "viewer-s5");
        // the login reloads the feed (from its first page) for the user
        AppDriver.idleUntil("the user's feed", () -> feed.getMediaAdapter().getItems() != anonymous);
        // The episode and its play count are read after the reload, so the baseline belongs to the
        // user's feed.
        VideoBean second = feed.getMediaAdapter().getItem(1);
        long plays = backend.plays(second.getSeriesId());

        // the second episode of the feed plays to its end (6 s), then the feed moves on by itself
        ((LayoutViewpagerBinding) feed.getContentBinding()).viewPager.setCurrentItem(1, false);
        AppDriver.idleUntil("the second episode playing", () -> AppDriver.feedPagePlaying(feed, 1));
        // The layout is captured while page 1 plays, so its keepScreenOn can be checked after the
        // episode ends.
        RecommendVideoLayout layout = feed.getCurrentVideoLayout();
        // Page 2 playing shows that page 1 reached its end and the feed moved on by itself.
        AppDriver.idleUntil("the third episode playing", () -> AppDriver.feedPagePlaying(feed, 2));

        AppDriver.idleUntil("the play count", () -> backend.plays(second.getSeriesId()) == plays + 1);
        AppDriver.idleUntil("the play history at the end", () -> backend.history(userId).get(second.getSeriesId()) != null
                && backend.history(userId).get(second.getSeriesId()).chapterId == second.getChapterId()
                && backend.history(userId).get(second.getSeriesId()).progress >= 5);
        AppDriver.idleUntil("the watch time", () -> backend.user(userId).watchSeconds >= 5);
        AppDriver.idleUntil("the local total reset", () -> MmkvStore.INSTANCE.getLong("key_play_total_time") == 0);
        // no more than the time the app has run
        assertTrue(backend.user(userId).watchSeconds <= (System.currentTimeMillis() - appStart) / 1000 + 1);
        assertFalse(layout.getKeepScreenOn());
    }
}
