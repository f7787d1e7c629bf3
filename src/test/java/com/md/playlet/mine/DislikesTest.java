/*
 * Checks the not-interested list that a Settings row opens. A signed-in user with two series
 * disliked on the stub backend sees both titles, then unblocks one in edit mode and finally all of
 * them. Each step waits on the adapter or on backend state, because loading and unblocking finish
 * asynchronously on the looper. The backend's disliked list confirms that the app actually sent
 * each unblock request.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.DislikeListActivity;
import com.md.playlet.feature.account.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.BackendState;

/** A16: the series marked not interested, from the settings row; unblock. */
@RunWith(PlayletTestRunner.class)
public class DislikesTest {

    @Test
    public void dislikedSeriesAreListedAndTheSelectedOneIsUnblocked() {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Cy");
        BackendServer backend = PlayletTestRunner.backend;
        // The dislikes are seeded before the screen opens, so the first page request already
        // returns both series.
        backend.dislikeAs(user.userId, 101, 102);
        SettingsActivity settings = Mine.openSettings(activity);
        DislikeListActivity dislikes = Mine.clickToOpen(Mine.settingsRow(settings, "Not interested"), DislikeListActivity.class);
        AppDriver.idleUntil("the list", () -> dislikes.mAdapter.getItemCount() == 2);
        List<String> texts = AppDriver.visibleTexts(dislikes.getRecyclerBinding().recyclerView);
        assertTrue(texts.toString(), texts.contains("Second Chance at Dawn"));
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Daughter"));

        // a tap outside edit mode selects nothing
        Mine.row(dislikes.getRecyclerBinding().recyclerView, 0).performClick();
        // The selection LiveData may never have been set, so null counts as nothing selected, the
        // same as an empty list.
        assertTrue(dislikes.getViewModel().getSelectedItems().getValue() == null || dislikes.getViewModel().getSelectedItems().getValue().isEmpty());

        // Edit mode must be on before a row tap selects anything, and the unblock button is shown
        // only after this.
        dislikes.getContentBinding().tvEdit.performClick();
        assertTrue(dislikes.getContentBinding().tvUnblock.isShown());
        Mine.row(dislikes.getRecyclerBinding().recyclerView, 0).performClick(); // newest first: 102
        dislikes.getContentBinding().tvUnblock.performClick();
        AppDriver.idleUntil("the unblock", () -> dislikes.mAdapter.getItemCount() == 1);
        // Row 0 held series 102, so after the unblock only 101 remains disliked on the backend.
        assertEquals(List.of(101L), backend.state().disliked(user.userId));

        // select all and unblock: the emptied list asks for the first page again
        dislikes.getContentBinding().tvSelectAll.performClick();
        dislikes.getContentBinding().tvUnblock.performClick();
        // Three conditions are awaited together: the backend's list empty, the adapter empty after
        // its reload, and the unblock button no longer shown.
        AppDriver.idleUntil("the empty list", () -> backend.state().disliked(user.userId).isEmpty()
                && dislikes.mAdapter.getItems().isEmpty() && !dislikes.getContentBinding().tvUnblock.isShown());
    }
}
