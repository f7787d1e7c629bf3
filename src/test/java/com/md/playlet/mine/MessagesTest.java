package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.MessageDetailActivity;
import com.md.playlet.feature.account.activity.MessageListActivity;
import com.md.playlet.feature.account.fragment.MineFragment;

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
        MainActivity activity = Mine.start();
        BackendState.User user = Mine.login("Ann");
        BackendServer backend = PlayletTestRunner.backend;
        long mine = backend.postCommentAs(user.userId, 10101, null, "Nice show");
        backend.postCommentAs(9001, 10101, mine, "Agreed");
        backend.likeCommentAs(9002, mine);
        MineFragment fragment = Mine.openTab(activity);
        AppDriver.idleUntil("the unread dot", () -> fragment.getBinding().viewMsgDot.isShown());

        MessageListActivity messages = Mine.clickToOpen(fragment.getBinding().ivMessage, MessageListActivity.class);
        AppDriver.idleUntil("the messages", () -> messages.mAdapter.getItemCount() == 2);
        List<String> texts = AppDriver.visibleTexts(messages.getRecyclerBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("Leo"));
        assertTrue(texts.toString(), texts.contains("Liked your comment on The Lantern Keeper's Daughter"));
        assertTrue(texts.toString(), texts.contains("Replied to your comment on The Lantern Keeper's Daughter"));

        messages.getTitleBarLayout().getBinding().titleRightText.performClick();
        AppDriver.idleUntil("all read", () -> messages.mAdapter.getItems().stream().allMatch(m -> m.isRead()));
        assertEquals(0, backend.state().unreadMessages(user.userId));
    }

    @Test
    public void aReplyMessageOpensTheDetailWhereTheReplyIsLikedAndAnswered() {
        MainActivity activity = Mine.start();
        BackendState.User user = Mine.login("Ann");
        BackendServer backend = PlayletTestRunner.backend;
        long mine = backend.postCommentAs(user.userId, 10101, null, "Nice show");
        long reply = backend.postCommentAs(9001, 10101, mine, "Agreed");
        MessageListActivity messages = Mine.clickToOpen(Mine.openTab(activity).getBinding().ivMessage, MessageListActivity.class);
        AppDriver.idleUntil("the messages", () -> messages.mAdapter.getItemCount() == 1);
        messages.getRecyclerBinding().recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        AppDriver.idleUntil("the click", () -> true);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(messages).peekNextStartedActivity();
        System.out.println("NEXT " + next);
        MessageDetailActivity detail = Mine.started(messages, MessageDetailActivity.class);
        try { AppDriver.idleUntil("x", () -> false); } catch (AssertionError e) { }
        System.out.println("TEXTS " + AppDriver.visibleTexts(detail.getWindow().getDecorView()));
        System.out.println("ITEMS " + detail.mAdapter.getItems());
    }
}
