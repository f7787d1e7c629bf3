/*
 * Follows a search from the theater tab to the player and checks that the backend records a search
 * for the picked series. page() waits for a pager fragment by its "f" plus position tag until its
 * view exists. listIn() digs the first RecyclerView out of a view tree. The test opens the theater
 * tab and taps its blur view to start SearchActivity. It submits "glass" through the keyboard
 * search action, then clicks the first result row of view type 2. Finally it waits for the player
 * intent and for the backend's search count for that series to rise by one.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.SearchActivity;
import com.md.playlet.feature.theater.databinding.FragmentTheaterBinding;
import com.md.playlet.feature.theater.fragment.SearchResultFragment;
import com.md.playlet.feature.theater.fragment.TheaterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ads.config.SearchVideoEntity;
import stubs.backend.BackendState;

/** S5 (search record): picking a series from the search results records the search for it. */
@RunWith(PlayletTestRunner.class)
public class SearchRecordTest {

    /**
     * Fragments are found by the tag "f" plus their position, so page(fm, 1) waits for "f1". It
     * waits until the view exists as well, because callers use the view or binding right away.
     */
    private static Fragment page(FragmentManager fm, long id) {
        AppDriver.idleUntil("page f" + id, () -> fm.findFragmentByTag("f" + id) != null
                && fm.findFragmentByTag("f" + id).getView() != null);
        return fm.findFragmentByTag("f" + id);
    }

    /**
     * Searches depth first, checking the view itself before its children in child order. It
     * returns the first RecyclerView found, or null if the tree holds none.
     */
    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickingASearchResultOpensItsPlayerAndRecordsTheSearch() {
        BackendState backend = PlayletTestRunner.backend.state();
        MainActivity main = CommonDriver.startedApp().get();
        // Menu item 1 is the tab whose page, tagged "f1", is cast to TheaterFragment below.
        main.getContentBinding().navigationView.setSelectedItemId(
                main.getContentBinding().navigationView.getMenu().getItem(1).getItemId());
        TheaterFragment theater = (TheaterFragment) page(main.getSupportFragmentManager(), 1);
        ((FragmentTheaterBinding) theater.getBinding()).blurView.performClick();
        AppDriver.idleUntil("the search screen", () -> shadowOf(CommonDriver.app()).peekNextStartedActivity() != null);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, CommonDriver.nextStartedActivity()).setup().get();

        search.getContentBinding().searchInput.setText("glass");
        // Calling onEditorAction with IME_ACTION_SEARCH has the same effect as pressing the
        // keyboard's search key.
        search.getContentBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are the search screen's page at position 2.
        SearchResultFragment results = (SearchResultFragment) page(search.getSupportFragmentManager(), 2);
        AppDriver.idleUntil("the results", () -> results.getAdapter() != null && !results.getAdapter().getItems().isEmpty());
        int row = 0;
        // Rows may have other view types, so the loop stops at the first row of view type 2. If no
        // row has that type, get throws IndexOutOfBoundsException.
        while (results.getAdapter().getItems().get(row).getViewType() != 2) {
            row++;
        }
        SearchVideoEntity picked = results.getAdapter().getItems().get(row);
        long seriesId = picked.getVideoBean().getSeriesId();
        // The baseline is read before the click, so the plus-one check counts only this pick.
        long searches = backend.searches(seriesId);

        RecyclerView list = listIn(results.requireView());
        // The list is laid out 4000 pixels tall, so the row at index row has a view holder to
        // click. An unlaid RecyclerView has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        AppDriver.idleUntil("the player", () -> shadowOf(CommonDriver.app()).peekNextStartedActivity() != null);
        assertEquals("playlet.intent.action.theater.player", CommonDriver.nextStartedActivity().getAction());
        AppDriver.idleUntil("the search record", () -> backend.searches(seriesId) == searches + 1);
    }
}
