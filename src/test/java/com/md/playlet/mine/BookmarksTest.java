/*
 * Drives BookmarkActivity, opened from the Mine tab's edit button, against the test backend for
 * the collected, liked and history pages. openEditor switches the Mine pager to a page, opens the
 * editor and waits for the expected row count. tapRow clicks a row through Mine.row. Each test
 * seeds data for a freshly logged-in user, selects rows (one, all, or all but one), then deletes
 * or collects. It checks both the adapter count and the backend lists. Rows are newest first, so
 * position 0 is the last id seeded.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.BookmarkActivity;
import com.md.playlet.feature.account.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/** A15: the bookmark editor (collected, liked, history) opened from the Mine tab's edit button. */
@RunWith(PlayletTestRunner.class)
public class BookmarksTest {

    /** Opens the editor for the Mine tab's page (0 collected, 1 liked, 2 history) once it shows rows. */
    private static BookmarkActivity openEditor(MainActivity activity, int page, int rows) {
        MineFragment mine = AppStart.openMine(activity);
        // Passing false skips the animation. The wait that follows still makes sure the pager
        // reports the page before edit is tapped.
        mine.getBinding().viewPager.setCurrentItem(page, false);
        AppDriver.idleUntil("the page", () -> mine.getBinding().viewPager.getCurrentItem() == page);
        BookmarkActivity editor = Mine.clickToOpen(mine.getBinding().tvEdit, BookmarkActivity.class);
        // The test waits for the exact count rather than just a non-empty list, so row positions
        // line up with every seeded item.
        AppDriver.idleUntil(rows + " rows", () -> editor.adapter.getItemCount() == rows);
        return editor;
    }

    private static void tapRow(BookmarkActivity editor, int position) {
        RecyclerView list = editor.getRecyclerBinding().recyclerView;
        Mine.row(list, position).performClick();
        // The condition is always true, so the caller checks the row's selection right after this
        // returns.
        AppDriver.idleUntil("the selection", () -> true);
    }

    @Test
    public void collectedSeriesAreShownAndTheSelectedOneIsRemoved() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ben");
        BackendServer backend = PlayletTestRunner.backend;
        // Series 101 is collected, then 102. Newest first puts 102 at row 0.
        backend.collectAs(user.userId, 101, 102);

        BookmarkActivity editor = openEditor(activity, 0, 2);
        assertEquals("My collect", editor.getContentBinding().titleText.getText().toString());
        List<String> texts = AppDriver.visibleTexts(editor.getRecyclerBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Daughter"));
        assertTrue(texts.toString(), texts.contains("Second Chance at Dawn"));
        // Delete starts disabled because nothing is selected yet.
        assertFalse(editor.getContentBinding().deleteText.isEnabled());

        tapRow(editor, 0); // newest first: 102
        assertTrue(editor.getContentBinding().deleteText.isEnabled());
        editor.getContentBinding().deleteText.performClick();
        AppDriver.idleUntil("the removal", () -> editor.adapter.getItemCount() == 1);
        // Deleting row 0 (102) leaves only 101 on the backend.
        assertEquals(List.of(101L), backend.state().collected(user.userId));
    }

    @Test
    public void selectAllSelectsEveryRowAndTappingOneOutLeavesItOnDelete() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ben");
        BackendServer backend = PlayletTestRunner.backend;
        backend.collectAs(user.userId, 101, 102, 103);
        BookmarkActivity editor = openEditor(activity, 0, 3);

        editor.getContentBinding().selectAllText.performClick();
        // Select all marks all 3 rows, and the label turns to "Unselect all". The rows are 103,
        // 102, 101, so tapping row 1 deselects 102. The label reverts, and delete removes 103 and
        // 101, leaving 102.
        AppDriver.idleUntil("all selected", () -> editor.getViewModel().getSelectedItemsLive().getValue().size() == 3);
        assertEquals("Unselect all", editor.getContentBinding().selectAllText.getText().toString());
        tapRow(editor, 1); // 102 stays
        assertEquals("Select all", editor.getContentBinding().selectAllText.getText().toString());
        editor.getContentBinding().deleteText.performClick();
        AppDriver.idleUntil("the removal", () -> editor.adapter.getItemCount() == 1);
        assertEquals(List.of(102L), backend.state().collected(user.userId));

        // select all, then unselect all: nothing is selected and delete is off
        editor.getContentBinding().selectAllText.performClick();
        // The first click selects the one remaining row and the second clears it, so delete must
        // end up disabled.
        editor.getContentBinding().selectAllText.performClick();
        AppDriver.idleUntil("none selected", () -> editor.getViewModel().getSelectedItemsLive().getValue().isEmpty());
        assertFalse(editor.getContentBinding().deleteText.isEnabled());
    }

    @Test
    public void likedEpisodesOfOneSeriesAreUnlikedOneByOne() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ben");
        BackendServer backend = PlayletTestRunner.backend;
        // Chapters 10101 then 10102 are liked, so row 0 is 10102, and unliking it leaves 10101.
        backend.likeChapterAs(user.userId, 10101, 10102);
        BookmarkActivity editor = openEditor(activity, 1, 2);
        assertEquals("My like", editor.getContentBinding().titleText.getText().toString());

        tapRow(editor, 0); // newest first: 10102
        editor.getContentBinding().deleteText.performClick();
        AppDriver.idleUntil("the removal", () -> editor.adapter.getItemCount() == 1);
        assertEquals(List.of(10101L), backend.state().likedChapters(user.userId));
    }

    @Test
    public void historyRowsAreCollectedOrDeleted() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Ben");
        BackendServer backend = PlayletTestRunner.backend;
        AppStart.openMine(activity); // the feed's episode, left playing, goes into the history first
        // Opening Mine lets the feed's playing episode write a history row first. Waiting for it
        // keeps the count stable before watchAs adds two more.
        AppDriver.idleUntil("the feed's history row", () -> !backend.state().history(user.userId).isEmpty());
        backend.watchAs(user.userId, 10401, 10502);
        // The row count comes from the backend, because the feed's own history entry is included
        // in it.
        int rows = backend.state().history(user.userId).size();
        BookmarkActivity editor = openEditor(activity, 2, rows);
        assertEquals("My history", editor.getContentBinding().titleText.getText().toString());
        assertTrue(editor.getContentBinding().tvCollect.isShown());

        // History is keyed by series, and chapter 10502 was watched last, so row 0 is series 105,
        // the series the collect check expects.
        tapRow(editor, 0); // newest first: series 105
        editor.getContentBinding().tvCollect.performClick();
        AppDriver.idleUntil("the collection", () -> backend.state().collected(user.userId).equals(List.of(105L)));
        // Collecting clears the selection, shown by delete turning off, so row 0 is tapped again
        // below before deleting.
        AppDriver.idleUntil("the selection cleared", () -> !editor.getContentBinding().deleteText.isEnabled());

        tapRow(editor, 0);
        editor.getContentBinding().deleteText.performClick();
        AppDriver.idleUntil("the removal", () -> editor.adapter.getItemCount() == rows - 1);
        // Deleting removes only series 105's history row, and series 104 stays.
        assertFalse(backend.state().history(user.userId).containsKey(105L));
        assertTrue(backend.state().history(user.userId).containsKey(104L));
    }
}
