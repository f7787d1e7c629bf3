/*
 * Opens the player of series 101 at chapter 10101 through CommentsDriver and checks the comment
 * list dialog against the stub backend. The header count must equal the backend's non-deleted
 * comments. Root comments come first, each with an expand row, and tapping expand loads replies
 * into the list. The comment ad row must appear in the end. The second test seeds six replies to
 * root comment 3 and takes its expand control through three states: first page, last page, folded.
 * It waits out the click throttle before each repeat tap.
 */
package com.md.playlet.comments;

import static com.md.playlet.comments.CommentsDriver.backend;
import static com.md.playlet.comments.CommentsDriver.child;
import static com.md.playlet.AppDriver.click;
import static com.md.playlet.comments.CommentsDriver.contents;
import static com.md.playlet.comments.CommentsDriver.expandRow;
import static com.md.playlet.comments.CommentsDriver.expandText;
import static com.md.playlet.comments.CommentsDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.CommentListDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** T10: the player's comment list of an episode, its replies and its ad row. */
@RunWith(PlayletTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CommentListTest {

    @Test
    public void t10_theCommentButtonListsTheEpisodesCommentsExpandsRepliesAndShowsTheAdRow() {
        PlayerActivity player = CommentsDriver.openPlayer(AppStart.toTabs(), 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);

        // Deleted comments are left out of the expected total, so the header must not count them;
        // it reads "<n> comments".
        long total = backend().comments(10101).stream().filter(c -> !c.deleted).count();
        assertEquals(total + " comments", dialog.getBinding().count.getText().toString());
        List<String> rows = texts(dialog);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Zoe", "The lantern scene was beautiful.", "Mia", "Loved the first episode!")));
        // Before expansion the label under root 1 asks for more replies, and the adapter holds
        // only the two root comments.
        assertEquals("View more replies", expandText(dialog, 1));
        assertEquals(Arrays.asList("The lantern scene was beautiful.", "Loved the first episode!"), contents(dialog));

        click(child(dialog, expandRow(dialog, 1), R.id.tv_expand));
        // After the tap the list grows to four texts; in adapter order, the two replies follow
        // both root comments.
        AppDriver.idleUntil("the replies", () -> contents(dialog).size() == 4);
        assertEquals(Arrays.asList("The lantern scene was beautiful.", "Loved the first episode!",
                "Same here, the ending hooked me.", "Can't wait for episode 2."), contents(dialog));
        assertEquals("Collapse", expandText(dialog, 1));

        // The ad row is checked last, after the list has already shown its comments, and it is
        // found by view type 6.
        AppDriver.idleUntil("the comment ad row", () -> dialog.getAdapter().getItems().stream().anyMatch(e -> e.getViewType() == 6));
    }

    @Test
    public void repliesComeFiveAPageUntilTheLastThenFold() {
        // Posts six replies as user 9002 to root comment 3 on chapter 10101; with pages of five,
        // Reply 6 must wait for a second tap.
        for (int i = 1; i <= 6; i++) {
            PlayletTestRunner.backend.postCommentAs(9002, 10101, 3L, "Reply " + i);
        }
        PlayerActivity player = CommentsDriver.openPlayer(AppStart.toTabs(), 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);

        click(child(dialog, expandRow(dialog, 3), R.id.tv_expand));
        AppDriver.idleUntil("the first page of replies", () -> contents(dialog).contains("Reply 5"));
        assertFalse(contents(dialog).contains("Reply 6"));
        assertEquals("View more replies", expandText(dialog, 3));

        // Without this pause the throttle would drop the repeat tap on the same control, and the
        // wait that follows would never be met.
        CommentsDriver.afterThrottle();
        click(child(dialog, expandRow(dialog, 3), R.id.tv_expand));
        AppDriver.idleUntil("the last reply", () -> contents(dialog).contains("Reply 6"));
        assertEquals("Collapse", expandText(dialog, 3));

        CommentsDriver.afterThrottle();
        click(child(dialog, expandRow(dialog, 3), R.id.tv_expand));
        // The third tap folds the replies: only the two root comments remain and the label asks
        // for more replies again.
        AppDriver.idleUntil("the replies folded", () -> !contents(dialog).contains("Reply 1"));
        assertEquals(Arrays.asList("The lantern scene was beautiful.", "Loved the first episode!"), contents(dialog));
        assertEquals("View more replies", expandText(dialog, 3));
    }
}
