/*
 * Helpers that drive the video screens from the app's start. They cover the for-you feed in tab 0,
 * the player reached through a feed page's view-all button, and the player settings dialog that
 * turns on auto-buy. They also read the ExoPlayer on a feed page or an episode page. Every
 * accessor waits through AppDriver.idleUntil for the fragment, holder or player it returns,
 * because pages, adapters and players bind asynchronously. The stub backend's state confirms what
 * the app sent.
 */
package com.md.playlet.video;

import static com.md.playlet.AppDriver.click;
import static com.md.playlet.AppDriver.next;
import static com.md.playlet.AppDriver.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.adapter.viewholder.DetailMediaHolder;
import com.md.playlet.feature.theater.adapter.viewholder.RecommendMediaHolder;
import com.md.playlet.feature.theater.fragment.RecommendFragment;
import com.md.playlet.feature.theater.widget.RecommendVideoLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendState;

/** The video screens as a user goes through them, from the app's start. */
final class VideoApp {
    private VideoApp() {
    }

    static BackendState backend() {
        return PlayletTestRunner.backend.state();
    }

    /** The for-you feed (tab 0) with its first page playing. */
    static RecommendFragment feed(MainActivity activity) {
        AppDriver.idleUntil("the for-you feed", () -> {
            // The feed is found by the fragment tag f0, and it counts as ready only once its
            // adapter has items and a current video layout.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f0");
            return f instanceof RecommendFragment && ((RecommendFragment) f).getMediaAdapter() != null
                    && !((RecommendFragment) f).getMediaAdapter().getItems().isEmpty()
                    && ((RecommendFragment) f).getCurrentVideoLayout() != null;
        });
        return (RecommendFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** From the feed's page at position, "view all episodes": the player of that series. */
    static PlayerActivity openPlayer(RecommendFragment feed, int position) {
        // The page is switched without smooth scrolling; with no content binding, the pager is
        // left where it is.
        if (feed.getContentBinding() != null) {
            ((com.md.playlet.core.ui.databinding.LayoutViewpagerBinding) feed.getContentBinding()).viewPager.setCurrentItem(position, false);
        }
        // The holder at position exists only once that page is bound.
        AppDriver.idleUntil("feed page " + position, () -> pageLayout(feed, position) != null);
        click(pageLayout(feed, position).getBinding().tvViewAll);
        // next picks up the PlayerActivity that the view-all click asked for.
        PlayerActivity player = next(PlayerActivity.class);
        // The player is ready when its detail has chapters and the adapter has one item per
        // chapter, so page positions line up with chapters.
        AppDriver.idleUntil("the series detail", () -> player.getViewModel().getDetail().getValue() != null
                && !player.getViewModel().getDetail().getValue().getChapters().isEmpty()
                && player.getMAdapter().getItemCount() == player.getViewModel().getDetail().getValue().getChapters().size());
        return player;
    }

    /** The player of the feed's page at position, once it plays. */
    static ExoPlayer playingPage(RecommendFragment feed, int position) {
        AppDriver.idleUntil("feed page " + position + " playing", () -> AppDriver.feedPagePlaying(feed, position));
        // Holders are looked up by page position, the same position the wait above checked.
        return feed.getMediaAdapter().getHolders().get(position).getPlayer();
    }

    static RecommendVideoLayout pageLayout(RecommendFragment feed, int position) {
        RecommendMediaHolder holder = feed.getMediaAdapter().getHolders().get(position);
        // A page that is not bound yet has no holder, and the null result lets the callers' waits
        // keep polling.
        return holder == null ? null : holder.getBinding().videoPlayer;
    }

    /** Player settings: the auto-pay switch on, confirmed in the wallet's auto-pay dialog. */
    static void turnOnAutoBuy(PlayerActivity player, long userId) {
        // This click opens the player settings dialog.
        click(player.getContentBinding().ivReport);
        com.md.playlet.feature.theater.dialog.PlayerSettingsDialog settings =
                shown(player, com.md.playlet.feature.theater.dialog.PlayerSettingsDialog.class);
        ((com.md.playlet.feature.theater.databinding.DialogPlayerSettingsBinding) settings.getBinding()).autoPaySwitch.setChecked(true);
        click(shown(player, com.md.playlet.feature.wallet.dialog.AutoPayDialog.class).getBinding().tvConfirm);
        long seriesId = player.getViewModel().getDramaId();
        // Both the backend's per-series flag at index 0 and the detail's auto-buy flag must be on,
        // so server and screen agree before returning.
        AppDriver.idleUntil("auto-buy on", () -> backend().seriesSettings(userId, seriesId)[0]
                && player.getViewModel().getDetail().getValue().getAutoBuy());
        // The settings dialog is still open after confirming, so it is dismissed here.
        settings.dismiss();
    }

    /** The player of the series page at position, once it has one. */
    static ExoPlayer episodePlayer(PlayerActivity activity, int position) {
        AppDriver.idleUntil("the player of episode page " + position, () -> {
            // Only attached holders are searched, so the page must be on screen, and its player
            // also needs a current media item before it counts.
            DetailMediaHolder h = activity.getMAdapter().getAttachedHolders().get(position);
            return h != null && h.getPlayer() != null && h.getPlayer().getCurrentMediaItem() != null;
        });
        return activity.getMAdapter().getAttachedHolders().get(position).getPlayer();
    }

    static String uri(ExoPlayer player) {
        // The current media item's URI as a string, for comparing which source a page plays.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The next started activity's intent, resolved to its class name. */
    static String nextStartedActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The starts are read from the application's shadow, so a start made from any screen is
        // seen.
        AppDriver.idleUntil("an activity start", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // When nothing resolves, the intent's own text is returned, so a failed comparison shows
        // what was asked for.
        return info == null ? intent.toString() : info.activityInfo.name;
    }

    /** Clicks a view whose listener ignores clicks that come within 500 ms of the one before. */
    static void clickThrottled(View view) {
        try {
            // Waits 600 ms of wall-clock time and also advances the main looper by 600 ms, which
            // exceeds the 500 ms window whichever clock the listener reads.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(view);
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text does not count.
        AppDriver.idleUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
