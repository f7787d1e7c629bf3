/*
 * Reports a comment and a whole series from their menus. Each report dialog must show the reasons
 * the backend serves for that kind, and the chosen reason and detail must reach the backend.
 * reasons waits for the dialog's adapter to hold items before reading the visible row texts.
 * choose waits for a row's view holder, taps it, fills the detail and confirms. The sent report is
 * read back as a string that starts with the reporter's id and a colon, and its JSON fields are
 * checked as substrings.
 */
package com.md.playlet.comments;

import static com.md.playlet.comments.CommentsDriver.backend;
import static com.md.playlet.comments.CommentsDriver.child;
import static com.md.playlet.AppDriver.click;
import static com.md.playlet.comments.CommentsDriver.position;
import static com.md.playlet.comments.CommentsDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.common.dialog.CommentActionDialog;
import com.md.playlet.feature.common.dialog.ReportDialog;
import com.md.playlet.feature.theater.R;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.dialog.CommentListDialog;
import com.md.playlet.feature.theater.dialog.PlayerMoreActionDialog;
import com.md.playlet.feature.theater.dialog.PlayerSettingsDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** C2: report a comment or a series with a reason the backend offers. */
@RunWith(PlayletTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class ReportTest {

    private static List<String> reasons(ReportDialog report) {
        // The reasons arrive from the backend after the dialog opens; reading before the adapter
        // exists and has items would give an empty list.
        AppDriver.idleUntil("the reasons", () -> report.getReportAdapter() != null && !report.getReportAdapter().getItems().isEmpty());
        return AppDriver.visibleTexts(report.getBinding().recyclerView);
    }

    /**
     * position is an adapter index: choose(report, 1, ...) picks the second reason, for example
     * "Harassment" in the comment's list. The detail is typed after the row tap and before
     * confirm.
     */
    private static void choose(ReportDialog report, int position, String detail) {
        RecyclerView list = report.getBinding().recyclerView;
        // Right after the list fills, the holder for a position may not be laid out yet, and
        // clicking needs its itemView.
        AppDriver.idleUntil("reason row", () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        report.getBinding().comment.setText(detail);
        click(report.getBinding().confirm);
    }

    @Test
    public void c2_reportsAnotherUsersCommentWithAReasonFromTheBackend() {
        MainActivity main = AppStart.toTabs();
        long me = AppDriver.logIn(main, "g-reporter");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        CommentListDialog dialog = CommentsDriver.openComments(player);
        // Picks the row of comment 3 whose view type is 0, so the long press lands on that
        // comment's own content.
        CommentsDriver.longClick(child(dialog, position(dialog, e -> e.getCommentId() == 3 && e.getViewType() == 0), R.id.tv_content));
        // Comment 3 is not the reporter's own, so the action sheet offers report.
        click(shown(player, "CommentActionDialog", CommentActionDialog.class).getBinding().report);

        ReportDialog report = shown(player, "ReportDialog", ReportDialog.class);
        assertEquals("Report comment", report.getBinding().title.getText().toString());
        assertEquals(Arrays.asList("Spam or advertising", "Harassment", "Hate speech", "Other"), reasons(report));
        choose(report, 1, "Rude words");
        AppDriver.idleUntil("the report sent", () -> CommentsDriver.gone(player, "ReportDialog"));
        assertTrue(ShadowToast.showedToast("Done"));
        String sent = backend().reports().get(0);
        // The stored report starts with the reporter's user id and a colon, ahead of the request
        // body.
        assertTrue(sent, sent.startsWith(me + ":"));
        // resourceId is the reported comment's id 3; the series report below sends resourceType 1
        // instead of 2, and reportType 2 in both cases, where row 1 was chosen.
        assertTrue(sent, sent.contains("\"resourceId\":3") && sent.contains("\"resourceType\":2")
                && sent.contains("\"reportType\":2") && sent.contains("Rude words"));
    }

    @Test
    public void theSeriesIsReportedFromThePlayersMoreActionsWithTheVideoReasons() {
        MainActivity main = AppStart.toTabs();
        AppDriver.logIn(main, "g-watcher");
        PlayerActivity player = CommentsDriver.openPlayer(main, 101, 10101);
        // The series report is three taps deep: the report icon, then more actions in settings,
        // then report.
        click(player.getContentBinding().ivReport);
        click(shown(player, "PlayerSettingsDialog", PlayerSettingsDialog.class).getBinding().moreActionText);
        click(shown(player, "PlayerMoreActionDialog", PlayerMoreActionDialog.class).getBinding().report);

        ReportDialog report = shown(player, "ReportDialog", ReportDialog.class);
        assertEquals("Report video", report.getBinding().title.getText().toString());
        assertEquals(Arrays.asList("Inappropriate content", "Misleading", "Copyright", "Other"), reasons(report));
        // An empty detail still sends the report.
        choose(report, 1, "");
        // The dialog's closing isn't waited on here, so both the stored report and the toast are
        // awaited.
        AppDriver.idleUntil("the report sent", () -> !backend().reports().isEmpty() && ShadowToast.showedToast("Done"));
        String sent = backend().reports().get(0);
        // Here resourceId is the episode id 10101.
        assertTrue(sent, sent.contains("\"resourceId\":10101") && sent.contains("\"resourceType\":1") && sent.contains("\"reportType\":2"));
    }
}
