/*
 * Checks, on a tall phone-sized screen, that a logged-in user who opens episode 10101 of series
 * 101 sees that episode's danmakus over the video, and that a danmaku typed into the post dialog
 * reaches the backend. Each step waits on view state rather than on time: first the danmaku view's
 * prepared flag, then the post button's visibility, then the dialog's removal. Each assertion
 * therefore runs only after the asynchronous step it depends on.
 */
package com.md.playlet.comments;

import static com.md.playlet.comments.CommentsDriver.backend;
import static com.md.playlet.AppDriver.click;
import static com.md.playlet.comments.CommentsDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.PostDanmakuDialog;
import com.md.playlet.feature.theater.widget.DetailVideoLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** T12: the episode's danmakus play over the video; a logged-in user sends one. */
@RunWith(PlayletTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class DanmakuTest {

    @Test
    public void t12_theEpisodesDanmakusPlayOverTheVideoAndOneIsSent() {
        MainActivity main = AppStart.toTabs();
        AppDriver.logIn(main, "g-viewer");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        DetailVideoLayout layout = CommentsDriver.layout(player);
        // The texts are read only once the view reports prepared, since before that it may hold
        // none.
        AppDriver.idleUntil("the danmakus prepared", () -> layout.getBinding().danmakuView.isPrepared());
        // List equality also compares order, so the danmakus must come in exactly this sequence.
        assertEquals(Arrays.asList("Here we go!", "So pretty", "Wow"), layout.getBinding().danmakuView.danmakuTexts());

        AppDriver.idleUntil("the post-danmaku button", () -> layout.getBinding().tvPostDanmaku.getVisibility() == View.VISIBLE);
        click(layout.getBinding().tvPostDanmaku);
        PostDanmakuDialog dialog = shown(player, "PostDanmakuDialog", PostDanmakuDialog.class);
        dialog.getBinding().commentEdit.setText("Best episode so far");
        click(dialog.getBinding().postText);
        // The dialog leaving the player is the only sign the send has finished.
        AppDriver.idleUntil("the danmaku sent", () -> CommentsDriver.gone(player, "PostDanmakuDialog"));
        // A stored entry has something before a space ahead of the text, hence endsWith with a
        // leading space. The whole list is the failure message, so a failed run shows what was
        // stored.
        assertTrue(backend().danmakus(10101).toString(), backend().danmakus(10101).stream().anyMatch(d -> d.endsWith(" Best episode so far")));
    }
}
