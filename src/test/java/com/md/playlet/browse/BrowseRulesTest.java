/*
 * Drives the browse tabs against the stub backend and checks three rules end to end. A tag grid
 * pages by cursor and adds new series without repeating any. A search that matches nothing shows
 * recommendations, and the keyword stays in the history until the user clears it, both on screen
 * and in the backend. A six-day sign-in streak moves on to the seventh day. Each test seeds
 * backend state, opens a tab through Browse and waits with AppDriver.idleUntil before each
 * assertion, because loads finish later on the main looper.
 */
package com.md.playlet.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.model.entity.TagVideoEntity;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.theater.activity.SearchActivity;
import com.md.playlet.feature.theater.fragment.SearchMainFragment;
import com.md.playlet.feature.theater.fragment.SearchResultFragment;
import com.md.playlet.feature.theater.fragment.TheaterFragment;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;
import com.md.playlet.feature.theater.fragment.WelfareFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendState;

/** The rules the browse jobs rest on: paging, search history and recommendations, sign-in days. */
@RunWith(PlayletTestRunner.class)
public class BrowseRulesTest {

    /**
     * Reads the series ids from the adapter's items in order, so rows off screen count too; items
     * whose video bean is null are dropped, and duplicates are kept so the paging test can see
     * them.
     */
    private static List<Long> seriesIds(TheaterItemFragment page) {
        return page.adapter.getItems().stream().map(TagVideoEntity::getVideoBean)
                .filter(v -> v != null).map(v -> v.getSeriesId()).collect(Collectors.toList());
    }

    @Test
    public void aTagsGridLoadsTheNextPageFromTheCursorUntilTheLastOne() {
        // Publishes twenty more series with ids 201 to 220 (201 + i for i from 0 to 19); the test
        // expects the last of them, 220, to be missing from the first page.
        for (int i = 0; i < 20; i++) {
            PlayletTestRunner.backend.publishSeries(201 + i, "New drama " + (i + 1), 5001, 2);
        }
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = BrowseJobsTest.theater(activity);
        // The second argument turns off smooth scrolling, so the pager moves at once and
        // loadedPage can look up the page fragment right away.
        theater.getBinding().viewPager.setCurrentItem(1, false);
        TheaterItemFragment page = BrowseJobsTest.loadedPage(theater, 2);
        // The first page must hold the seeded series 104, 105 and 108 while 220 is still absent;
        // its size is kept so the test can prove that the next load appends rows.
        AppDriver.idleUntil("the first page", () -> seriesIds(page).containsAll(List.of(104L, 105L, 108L)));
        assertFalse(seriesIds(page).contains(220L));
        int firstPage = seriesIds(page).size();

        // Retried inside idleUntil until autoLoadMore returns true, that is, until the refresh
        // layout accepts the load-more trigger.
        AppDriver.idleUntil("the pull to load more", () -> page.getRefreshLayout().autoLoadMore());
        AppDriver.idleUntil("the second page", () -> seriesIds(page).contains(220L));
        List<Long> all = seriesIds(page);
        // If the size differs from the distinct count, a page brought back rows already shown; the
        // message prints the whole list.
        assertEquals("no series twice: " + all, all.size(), all.stream().distinct().count());
        assertTrue(all.size() > firstPage);
        // Both the new and the old series must be present, which proves the second page was
        // appended instead of replacing the first.
        assertTrue(all.containsAll(List.of(201L, 210L, 220L, 104L, 105L, 108L)));
    }

    @Test
    public void searchKeepsTheHistoryUntilClearedAndRecommendsWhenNothingMatches() {
        MainActivity activity = Browse.openTab(1);
        Browse.click(BrowseJobsTest.theater(activity).getBinding().blurView);
        SearchActivity search = AppDriver.next(SearchActivity.class);
        // The results fragment is the third page (index 2) of the search activity's pager.
        SearchResultFragment results = Browse.page(search.getSupportFragmentManager(), 2);

        search.getContentBinding().searchInput.setText("qqq");
        // Fires the keyboard's search action on the input, the same path a user takes with the
        // search key.
        search.getContentBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the pager is on the results page and the adapter holds exactly four items:
        // two rows with view types 3 and 4, then two rows with video beans for series 101 and 104,
        // in that order.
        AppDriver.idleUntil("the recommendations", () -> search.getContentBinding().viewPager.getCurrentItem() == 2
                && results.getAdapter() != null && results.getAdapter().getItems().size() == 4);
        assertEquals(3, results.getAdapter().getItems().get(0).getViewType());
        assertEquals(4, results.getAdapter().getItems().get(1).getViewType());
        assertEquals(List.of(101L, 104L), results.getAdapter().getItems().stream().filter(e -> e.getVideoBean() != null)
                .map(e -> e.getVideoBean().getSeriesId()).collect(Collectors.toList()));

        // back to the start page: the keyword is in the history
        search.getOnBackPressedDispatcher().onBackPressed();
        SearchMainFragment start = Browse.page(search.getSupportFragmentManager(), 0);
        // After the back press the pager must return to page 0 and show exactly one history chip,
        // the keyword just searched.
        AppDriver.idleUntil("the history", () -> search.getContentBinding().viewPager.getCurrentItem() == 0
                && start.getBinding().chipHistory.getChildCount() == 1);
        assertTrue(Browse.texts(start.getBinding().chipHistory).contains("qqq"));

        Browse.click(start.getBinding().ivDelete);
        AppDriver.idleUntil("the cleared history", () -> start.getBinding().chipHistory.getChildCount() == 0);
        // Takes the first backend user with loginType 0 and checks that their stored history is
        // empty, so the delete button must clear the server copy and not only the chips.
        BackendState.User user = PlayletTestRunner.backend.state().users().stream().filter(u -> u.loginType == 0).findFirst().get();
        assertTrue(PlayletTestRunner.backend.state().searchHistoryOf(user.userId).isEmpty());
    }

    @Test
    public void theSeventhDayInARowGetsTheDaySevenReward() {
        long id = PlayletTestRunner.backend.addEmailUser("sam@example.com", "Secret123");
        // Sets the new user's streak with setSignStreak; after login the test expects exactly six
        // days marked as signed.
        PlayletTestRunner.backend.setSignStreak(id, 6, 1);
        MainActivity activity = Browse.openTab(2);
        WelfareFragment welfare = Browse.tab(activity, 2);
        AppDriver.idleUntil("the sign-in days", () -> welfare.getSignAdapter().getItems().size() == 7);
        // Tapping sign while logged out leads to LoginActivity, and after login the welfare tab
        // shows that user's days.
        Browse.click(welfare.getBinding().tvSign);
        Browse.logIn(AppDriver.next(LoginActivity.class), "sam@example.com", "Secret123");
        AppDriver.idleUntil("six days signed", () -> welfare.getSignAdapter().getItems().stream().filter(d -> d.getStatus()).count() == 6);
        assertEquals("Signed in 6 days in a row", welfare.getBinding().tvSignTitle.getText().toString());

        // The second tap signs the seventh day; the backend must then hold 50 gift coins for the
        // user and the button must be disabled.
        Browse.click(welfare.getBinding().tvSign);
        AppDriver.idleUntil("the seventh day", () -> welfare.getSignAdapter().getItems().get(6).getStatus());
        assertEquals(50, PlayletTestRunner.backend.state().user(id).giftCoins);
        assertFalse(welfare.getBinding().tvSign.isEnabled());
    }
}
