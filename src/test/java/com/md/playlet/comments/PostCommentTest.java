/*
 * Drives the comment sheet of episode 10101 through posting, replying, liking and deleting, and
 * checks the rules around them. Only the author is offered delete, a reply to a comment deleted in
 * the meantime is refused without changing the list, and a guest is sent to login before any
 * comment or danmaku is posted. Each step acts on the UI, waits for the visible result, then
 * confirms the backend's record through backendComment, which looks a comment up by author and
 * exact text. Rows are found by comment id through row, so inserts that shift the list don't break
 * the taps.
 */
package com.md.playlet.comments;

import static com.md.playlet.comments.CommentsDriver.backend;
import static com.md.playlet.comments.CommentsDriver.child;
import static com.md.playlet.AppDriver.click;
import static com.md.playlet.comments.CommentsDriver.contents;
import static com.md.playlet.comments.CommentsDriver.position;
import static com.md.playlet.comments.CommentsDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.common.dialog.CommentActionDialog;
import com.md.playlet.feature.common.dialog.PostCommentDialog;
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.CommentListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendState;

/** T11: post a comment, reply, like, delete one's own comment; the login-first and own-comment rules. */
@RunWith(PlayletTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class PostCommentTest {

    /**
     * Returns the first comment on episode 10101 by that user with exactly that text, or null when
     * there is none; the refusal test relies on that null.
     */
    private static BackendState.Comment backendComment(long userId, String content) {
        return backend().comments(10101).stream()
                .filter(c -> c.userId == userId && c.content.equals(content)).findFirst().orElse(null);
    }

    private static int row(CommentListDialog dialog, long commentId) {
        // Entries of view type 3 and entries with no content are skipped, so a comment id shared
        // with another kind of entry resolves to the row that shows the comment's text.
        return position(dialog, e -> e.getCommentId() == commentId && e.getViewType() != 3 && e.getContent() != null);
    }

    @Test
    public void t11_postsACommentRepliesLikesAndDeletesItsOwnComment() {
        MainActivity main = AppStart.toTabs();
        long me = AppDriver.logIn(main, "g-commenter");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);

        click(dialog.getBinding().tvSaySth);
        PostCommentDialog post = shown(player, "PostCommentDialog", PostCommentDialog.class);
        post.getBinding().comment.setText("What a cliffhanger");
        click(post.getBinding().post);
        AppDriver.idleUntil("the new comment on top", () -> contents(dialog).get(0).equals("What a cliffhanger"));
        BackendState.Comment mine = backendComment(me, "What a cliffhanger");
        // A top-level post is expected to be stored with rootId 0.
        assertEquals(0, mine.rootId);

        // Tapping the content of comment 3 opens the reply dialog for that comment; its hint names
        // the author being answered.
        click(child(dialog, row(dialog, 3), R.id.tv_content));
        PostCommentDialog reply = shown(player, "PostCommentDialog", PostCommentDialog.class);
        assertEquals("Reply to Zoe", reply.getBinding().comment.getHint().toString());
        reply.getBinding().comment.setText("Agreed!");
        click(reply.getBinding().post);
        AppDriver.idleUntil("the reply in the list", () -> contents(dialog).contains("Agreed!"));
        // The reply is stored with replyToId 3, the id of the comment that was tapped.
        assertEquals(3, backendComment(me, "Agreed!").replyToId);

        // Tapping the like count of comment 1 likes it; the toast shows that the request has come
        // back.
        click(child(dialog, row(dialog, 1), R.id.tv_like_count));
        AppDriver.idleUntil("the like", () -> ShadowToast.showedToast("Liked"));
        assertTrue(backend().commentLikes(1).contains(me));
        // The row is looked up again because the like may have rebound it; expecting "1" after one
        // like means comment 1 started with no likes.
        assertEquals("1", ((TextView) child(dialog, row(dialog, 1), R.id.tv_like_count)).getText().toString());

        // mine.commentId comes from the backend record found above, so the long press lands on the
        // user's own new comment.
        CommentsDriver.longClick(child(dialog, row(dialog, mine.commentId), R.id.tv_content));
        CommentActionDialog actions = shown(player, "CommentActionDialog", CommentActionDialog.class);
        click(actions.getBinding().delete);
        AppDriver.idleUntil("the comment gone", () -> !contents(dialog).contains("What a cliffhanger"));
        // The record is still found after the delete, now flagged deleted, so the backend keeps it
        // rather than removing it.
        assertTrue(backendComment(me, "What a cliffhanger").deleted);
    }

    @Test
    public void onlyTheAuthorIsOfferedDeleteOthersGetReport() {
        MainActivity main = AppStart.toTabs();
        long me = AppDriver.logIn(main, "g-author");
        // The comment is written straight to the backend before the player opens, so the list
        // loads it with the others.
        PlayletTestRunner.backend.postCommentAs(me, 10101, null, "My own words");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);

        CommentsDriver.longClick(child(dialog, row(dialog, 3), R.id.tv_content));
        CommentActionDialog others = shown(player, "CommentActionDialog", CommentActionDialog.class);
        assertEquals(View.GONE, others.getBinding().delete.getVisibility());
        assertEquals(View.VISIBLE, others.getBinding().report.getVisibility());
        // dismissNow removes the first sheet synchronously, before the next long press.
        others.dismissNow();

        int own = position(dialog, e -> "My own words".equals(e.getContent()));
        CommentsDriver.longClick(child(dialog, own, R.id.tv_content));
        // The wait ends only when the shown sheet is a different instance from the dismissed one,
        // so the assertions below read the author's sheet.
        AppDriver.idleUntil("the author's sheet", () -> {
            CommentActionDialog s = shown(player, "CommentActionDialog", CommentActionDialog.class);
            return s != others;
        });
        CommentActionDialog author = shown(player, "CommentActionDialog", CommentActionDialog.class);
        assertEquals(View.VISIBLE, author.getBinding().delete.getVisibility());
        assertEquals(View.GONE, author.getBinding().report.getVisibility());
    }

    @Test
    public void aReplyToACommentDeletedMeanwhileIsRefusedAndTheListKeepsItsRows() {
        MainActivity main = AppStart.toTabs();
        long me = AppDriver.logIn(main, "g-late");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);
        // The row texts are captured before the reply so the list can be compared afterwards.
        java.util.List<String> before = contents(dialog);

        click(child(dialog, row(dialog, 3), R.id.tv_content));
        PostCommentDialog reply = shown(player, "PostCommentDialog", PostCommentDialog.class);
        // Comment 3 is deleted on the backend, as user 9003, while the reply dialog is already
        // open, so the client still shows it when the reply is sent.
        PlayletTestRunner.backend.deleteCommentAs(9003, 3);
        reply.getBinding().comment.setText("Too late?");
        click(reply.getBinding().post);
        AppDriver.idleUntil("the refusal", () -> ShadowToast.showedToast("This comment was deleted"));
        assertEquals(before, contents(dialog));
        // A null lookup shows the reply was never stored.
        assertEquals(null, backendComment(me, "Too late?"));
    }

    @Test
    public void aGuestIsSentToLoginBeforePostingACommentOrADanmaku() {
        // No logIn call: the player is opened as a guest.
        PlayerActivity player = CommentsDriver.openPlayer(AppStart.toTabs(), 101, 10101);
        // A baseline count, so the end can show that neither path posted anything.
        int comments = backend().comments(10101).size();
        CommentListDialog dialog = CommentsDriver.openComments(player);

        click(dialog.getBinding().tvSaySth);
        assertEquals(LoginActivity.class.getName(), CommentsDriver.startedActivity());
        // The recorded start is cleared so the later check reads the start caused by the danmaku
        // button, not this one.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(CommentsDriver.gone(player, "PostCommentDialog"));
        // The sheet is dismissed so the player's post-danmaku button can be tapped.
        dialog.dismissNow();

        AppDriver.idleUntil("the post-danmaku button", () -> CommentsDriver.layout(player).getBinding().tvPostDanmaku.getVisibility() == View.VISIBLE);
        click(CommentsDriver.layout(player).getBinding().tvPostDanmaku);
        assertEquals(LoginActivity.class.getName(), CommentsDriver.startedActivity());
        assertTrue(CommentsDriver.gone(player, "PostDanmakuDialog"));
        assertEquals(comments, backend().comments(10101).size());
    }
}
