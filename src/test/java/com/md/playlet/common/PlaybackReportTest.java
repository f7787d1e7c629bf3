package com.md.playlet.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.viewmodel.LoginViewModel;
import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.widget.RecommendVideoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.storage.MmkvStore;
import stubs.backend.BackendState;

/** S5 (play count, play history, play time): what the feed's player reports through WorkManager. */
@RunWith(PlayletTestRunner.class)
public class PlaybackReportTest {

    @Test
    public void playingAnEpisodeReportsItsPlayItsHistoryAndTheWatchTime() {
        BackendState backend = PlayletTestRunner.backend.state();
        MainActivity main = CommonDriver.startedApp().get();
        // the Google sign-in's answer, as the login screen hands it to its view model
        new ViewModelProvider(main).get(LoginViewModel.class).thirdLogin("viewer-s5");
        AppDriver.idleUntil("the login", UserManager::isLoggedIn);
        long userId = UserManager.currentUser.getUserId();
        RecommendFragment feed = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        AppDriver.idleUntil("the feed's first episode", () -> feed.getCurrentVideoLayout() != null
                && feed.getCurrentVideoLayout().getChapterBean() != null);
        RecommendVideoLayout layout = feed.getCurrentVideoLayout();
        long chapterId = layout.getChapterBean().getChapterId();
        long seriesId = chapterId / 100;
        long plays = backend.plays(seriesId);

        // the player's own callbacks (its media here is a placeholder no decoder plays):
        // it starts playing, and pauses 6 s later (the watch time counts from 5 s on)
        layout.onIsPlayingChanged(true);
        long pause = System.currentTimeMillis() + 6_000;
        AppDriver.idleUntil("6 s of playing", () -> System.currentTimeMillis() >= pause);
        layout.onIsPlayingChanged(false);

        AppDriver.idleUntil("the play count", () -> backend.plays(seriesId) == plays + 1);
        AppDriver.idleUntil("the play history", () -> backend.history(userId).values().stream()
                .anyMatch(h -> h.chapterId == chapterId));
        AppDriver.idleUntil("the watch time", () -> backend.user(userId).watchSeconds >= 5);
        AppDriver.idleUntil("the local total reset", () -> MmkvStore.INSTANCE.getLong("key_play_total_time") == 0);
        assertTrue(backend.user(userId).watchSeconds <= 7);
        assertFalse(layout.getKeepScreenOn());
    }
}
