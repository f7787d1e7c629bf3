/*
 * Static helpers the comment tests share to reach the player and its comment list. openPlayer
 * routes through Router and waits until the current player layout shows the requested chapter.
 * openComments taps the comment control, then uses shown to wait until the dialog is attached and
 * its list is filled and laid out. Lookups that must see rows off screen read the adapter's items
 * (contents, position, expandRow); view lookups (texts, child) read rows only once they are laid
 * out, and child scrolls its row into view first. Each wait passes AppDriver.idleUntil a label for
 * what it waits on.
 */
package com.md.playlet.comments;

import static com.md.playlet.AppDriver.click;
import static com.md.playlet.AppDriver.next;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.CommentListDialog;
import com.md.playlet.feature.theater.widget.DetailVideoLayout;

import java.util.List;
import java.util.function.Predicate;

import ads.config.CommentEntity;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendState;

/** The way to the player's comment and danmaku controls: app start, tabs, the player of a series. */
final class CommentsDriver {
    private CommentsDriver() {
    }

    static BackendState backend() {
        // Shorthand for the stub backend's state, which tests use to work out expected values.
        return PlayletTestRunner.backend.state();
    }

    /** Opens the player of a series at an episode through the Router, as the app's pages do. */
    static PlayerActivity openPlayer(MainActivity main, long seriesId, long chapterId) {
        Router.Navigator.openTheaterPlayerWithDefaults(main, seriesId, chapterId);
        PlayerActivity player = next(PlayerActivity.class);
        // All three checks are needed, because the layout and its chapter bean stay null until the
        // episode loads; matching the chapter id makes sure the requested episode is the one
        // shown.
        AppDriver.idleUntil("the player's episode", () -> layout(player) != null
                && layout(player).getChapterBean() != null
                && layout(player).getChapterBean().getChapterId() == chapterId);
        return player;
    }

    /** The name of the activity the app started last, or null. */
    static String startedActivity() {
        // Peeking leaves the intent in the queue, so calling this again returns the same activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // When no activity resolves, the intent's own text is returned, so callers still have
        // something to show.
        return info == null ? intent.toString() : info.activityInfo.name;
    }

    static DetailVideoLayout layout(PlayerActivity player) {
        return player.getCurrentPlayerLayout();
    }

    /** The player's comment button: the comment list of the episode, loaded. */
    static CommentListDialog openComments(PlayerActivity player) {
        click(layout(player).getBinding().layoutComment);
        CommentListDialog dialog = shown(player, "CommentListDialog", CommentListDialog.class);
        // Waits for the adapter, its items and laid-out child views, so that texts and child can
        // run as soon as this returns.
        AppDriver.idleUntil("the comments", () -> dialog.getAdapter() != null
                && !dialog.getAdapter().getItems().isEmpty()
                && dialog.getBinding().recyclerView.getChildCount() > 0);
        return dialog;
    }

    /** A sheet or dialog of the type, shown by the host (or one of its fragments) under its class name. */
    static <T extends Fragment> T shown(FragmentActivity host, String tag, Class<T> type) {
        // Searches the whole fragment tree, because the sheet may be added by a child fragment's
        // manager and not by the activity's.
        AppDriver.idleUntil(tag, () -> find(host.getSupportFragmentManager().getFragments(), tag, type) != null);
        // the sheet's own delayed start (the keyboard after 100 ms) runs before the user types
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return find(host.getSupportFragmentManager().getFragments(), tag, type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, String tag, Class<T> type) {
        for (Fragment f : fragments) {
            // Only fragments that have a view and are not being removed match, so a dismissed
            // sheet still in its manager is skipped; otherwise the search goes depth first into
            // child managers and returns the first match.
            if (type.isInstance(f) && tag.equals(f.getTag()) && f.getView() != null && !f.isRemoving()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), tag, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static boolean gone(FragmentActivity host, String tag) {
        // Passing Fragment.class means any fragment under the tag counts; this returns true once
        // none with a live view is left.
        return find(host.getSupportFragmentManager().getFragments(), tag, Fragment.class) == null;
    }

    /** The texts the comment list shows, row by row. */
    static List<String> texts(CommentListDialog dialog) {
        return AppDriver.visibleTexts(dialog.getBinding().recyclerView);
    }

    /** The comment texts the list holds, row by row (rows off screen included). */
    static List<String> contents(CommentListDialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        // Items with null content are skipped, so the result holds comment texts only, in adapter
        // order, including rows never laid out.
        for (CommentEntity e : dialog.getAdapter().getItems()) {
            if (e.getContent() != null) {
                out.add(e.getContent());
            }
        }
        return out;
    }

    /** The text of the expand row under a root comment. */
    static String expandText(CommentListDialog dialog, long rootId) {
        return ((android.widget.TextView) child(dialog, expandRow(dialog, rootId), com.md.playlet.feature.theater.R.id.tv_expand))
                .getText().toString();
    }

    static int expandRow(CommentListDialog dialog, long rootId) {
        // The expand row of a root comment is the first item with view type 2 whose root comment
        // id matches.
        return position(dialog, e -> e.getViewType() == 2 && e.getRootCommentId() == rootId);
    }

    /** The adapter position of the first row that matches. */
    static int position(CommentListDialog dialog, Predicate<CommentEntity> match) {
        List<CommentEntity> items = dialog.getAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (match.test(items.get(i))) {
                return i;
            }
        }
        // The error lists every item, so a failure shows what the adapter held.
        throw new AssertionError("no such row in " + items);
    }

    /** The child view of a row, scrolled into view. */
    static View child(CommentListDialog dialog, int position, int id) {
        RecyclerView list = dialog.getBinding().recyclerView;
        // A view holder exists only for a laid-out row, so the row is scrolled to first; without
        // that, an off-screen position would never get a holder and the wait would not end.
        list.scrollToPosition(position);
        AppDriver.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lets the app's click throttles (at most 1 s) pass, so the next tap on the same control counts. */
    static void afterThrottle() {
        try {
            // Sleeps in real time, 10 ms past the 1 s bound, and does not advance the looper.
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of letting it go on before the throttle has
            // passed.
            throw new AssertionError(e);
        }
    }

    static void longClick(View view) {
        view.performLongClick();
        // The condition is always true, so the call serves only to let idleUntil handle any work
        // still pending, as its label says.
        AppDriver.idleUntil("the long press's work", () -> true);
    }
}
