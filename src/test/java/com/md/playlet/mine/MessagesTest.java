/*
 * Covers the message centre on the Mine tab against the stub backend. A like and a reply on the
 * user's comment produce two messages and an unread dot, and marking all read clears the backend's
 * count. A reply message opens a detail screen where the reply is liked and answered, and its
 * episode card opens the player. Twenty-five replies load in pages of twenty. Backend state is
 * always seeded before the Mine tab or the list opens, so the first request already sees it.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.MessageDetailActivity;
import com.md.playlet.feature.account.activity.MessageListActivity;
import com.md.playlet.feature.account.fragment.MineFragment;
import com.md.playlet.feature.common.dialog.PostCommentDialog;
import com.md.playlet.feature.theater.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/** A17 messages (list, mark all read) and A18 message detail (like, reply). */
@RunWith(PlayletTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesListTheLikesAndRepliesAndMarkAllRead() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ann");
        BackendServer backend = PlayletTestRunner.backend;
        // The user's own top-level comment on 10101; its id is the parent that the reply on the
        // next line points at.
        long mine = backend.postCommentAs(user.userId, 10101, null, "Nice show");
        // The reply from user 9001 yields one message, and the like from 9002 below yields the
        // second.
        backend.postCommentAs(9001, 10101, mine, "Agreed");
        backend.likeCommentAs(9002, mine);
        MineFragment fragment = AppStart.openMine(activity);
        // The dot shows only after the tab has loaded the unread state, so it is awaited rather
        // than asserted.
        AppDriver.idleUntil("the unread dot", () -> fragment.getBinding().viewMsgDot.isShown());

        MessageListActivity messages = Mine.clickToOpen(fragment.getBinding().ivMessage, MessageListActivity.class);
        AppDriver.idleUntil("the messages", () -> messages.mAdapter.getItemCount() == 2);
        List<String> texts = AppDriver.visibleTexts(messages.getRecyclerBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("Leo"));
        assertTrue(texts.toString(), texts.contains("Liked your comment on The Lantern Keeper's Daughter"));
        assertTrue(texts.toString(), texts.contains("Replied to your comment on The Lantern Keeper's Daughter"));

        // The title bar's right text is the mark-all-read action.
        messages.getTitleBarLayout().getBinding().titleRightText.performClick();
        AppDriver.idleUntil("all read", () -> messages.mAdapter.getItems().stream().allMatch(m -> m.isRead()));
        // The backend count proves the request was sent, not just that the local rows changed.
        assertEquals(0, backend.state().unreadMessages(user.userId));
    }

    @Test
    public void aReplyMessageOpensTheDetailWhereTheReplyIsLikedAndAnsweredAndItsEpisodeOpensThePlayer() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ann");
        BackendServer backend = PlayletTestRunner.backend;
        // The comment is on 10103, so the episode card later opens the player at that episode,
        // which the test expects at page index 2, titled EP 3.
        long mine = backend.postCommentAs(user.userId, 10103, null, "Nice show");
        long reply = backend.postCommentAs(9001, 10103, mine, "Agreed");
        MessageListActivity messages = Mine.clickToOpen(AppStart.openMine(activity).getBinding().ivMessage, MessageListActivity.class);
        AppDriver.idleUntil("the messages", () -> messages.mAdapter.getItemCount() == 1);
        Mine.row(messages.getRecyclerBinding().recyclerView, 0).performClick();
        MessageDetailActivity detail = Mine.started(messages, MessageDetailActivity.class);
        AppDriver.idleUntil("the conversation", () -> detail.mAdapter.getItemCount() > 0);
        List<String> texts = AppDriver.visibleTexts(detail.getRecyclerBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("Agreed"));
        assertTrue(texts.toString(), texts.contains("Nice show"));

        // the say-something bar opens the comment input, not the comment's actions
        detail.getContentBinding().tvSaySth.performClick();
        // The dialog is dismissed at once so it does not stay over the rows that the next steps
        // click.
        AppDriver.shown(detail, PostCommentDialog.class).dismissNow();

        // like the reply (row 0), then answer it
        Mine.row(detail.getRecyclerBinding().recyclerView, 0).findViewById(com.md.playlet.feature.account.R.id.tv_like_count).performClick();
        AppDriver.idleUntil("the like", () -> backend.state().commentLikes(reply).contains(user.userId));
        // Tapping the reply's text, unlike the bar above, opens the comment dialog to answer that
        // reply.
        Mine.row(detail.getRecyclerBinding().recyclerView, 0).findViewById(com.md.playlet.feature.account.R.id.tv_content).performClick();
        PostCommentDialog dialog = AppDriver.shown(detail, PostCommentDialog.class);
        dialog.getBinding().comment.setText("Thanks!");
        dialog.getBinding().post.performClick();
        // The new comment is checked in two places: the adapter shows the list reloaded, and the
        // backend shows it was posted by this user on 10103.
        AppDriver.idleUntil("the answer", () -> detail.mAdapter.getItems().stream().anyMatch(c -> "Thanks!".equals(c.getContent())));
        assertTrue(backend.state().comments(10103).stream().anyMatch(c -> c.content.equals("Thanks!") && c.userId == user.userId));

        // the episode's card opens the player at that episode (EP 3), not at the series' first
        int card = detail.mAdapter.getItems().indexOf(detail.mAdapter.getItems().stream()
                .filter(c -> c.getViewType() == 5).findFirst().get());
        Mine.row(detail.getRecyclerBinding().recyclerView, card).findViewById(com.md.playlet.feature.account.R.id.view_video_bg).performClick();
        PlayerActivity player = Mine.started(detail, PlayerActivity.class);
        AppDriver.idleUntil("an episode playing",
                () -> AppDriver.episodePagePlaying(player, player.getContentBinding().viewPager.getCurrentItem()));
        // Page index 2 is the third episode, matching the title asserted next.
        assertEquals(2, player.getContentBinding().viewPager.getCurrentItem());
        assertEquals("EP 3", player.getContentBinding().programTitle.getText().toString());
    }

    @Test
    public void messagesComeInPagesOfTwentyUntilTheLastPage() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ann");
        BackendServer backend = PlayletTestRunner.backend;
        long mine = backend.postCommentAs(user.userId, 10101, null, "Nice show");
        // Twenty-five replies make 25 messages: a full first page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) {
            backend.postCommentAs(9001, 10101, mine, "Reply " + i);
        }
        MessageListActivity messages = Mine.clickToOpen(AppStart.openMine(activity).getBinding().ivMessage, MessageListActivity.class);
        AppDriver.idleUntil("the first page", () -> messages.mAdapter.getItems().size() == 20);

        messages.onLoadMore(); // pulled up
        AppDriver.idleUntil("the second page", () -> messages.mAdapter.getItems().size() == 25);
        // After the short second page the list is at its end, so this load-more adds nothing.
        messages.onLoadMore(); // nothing more: no request, the list stays
        // The condition is always true, so this only lets pending looper work run before the size
        // is checked.
        AppDriver.idleUntil("the end", () -> true);
        assertEquals(25, messages.mAdapter.getItems().size());

        // A refresh replaces the 25 items with the first page alone.
        messages.onRefresh(); // pulled down: the first page again
        AppDriver.idleUntil("the refreshed first page", () -> messages.mAdapter.getItems().size() == 20);
    }
}
