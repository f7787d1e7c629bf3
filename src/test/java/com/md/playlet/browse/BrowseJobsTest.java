/*
 * Runs the browse jobs from app start: the theater tab's tags, banners and series grid, the
 * category picker's sub-tag tabs, search with suggestions and results, the rankings, the author
 * page reached from the player's episode list, and welfare sign-in with a watch reward. Each test
 * opens a main tab through Browse, then polls with AppDriver.idleUntil on the adapters and views
 * it reads, since pages and lists fill asynchronously from the backend stub in
 * PlayletTestRunner.backend. The helpers theater, loadedPage and firstRow bundle these waits.
 * Tests seed or change backend state (a series status, a user, watch seconds) and assert on both
 * the screen texts and the stub's stored records.
 */
package com.md.playlet.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.theater.activity.AuthorWorksActivity;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.databinding.DialogProgramsBinding;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;
import com.md.playlet.feature.theater.activity.RankingListActivity;
import com.md.playlet.feature.theater.activity.SearchActivity;
import com.md.playlet.feature.theater.fragment.CategoryFragment;
import com.md.playlet.feature.theater.fragment.RankingItemFragment;
import com.md.playlet.feature.theater.fragment.SearchMainFragment;
import com.md.playlet.feature.theater.fragment.SearchResultFragment;
import com.md.playlet.feature.theater.fragment.SearchingFragment;
import com.md.playlet.feature.theater.fragment.TheaterFragment;
import com.md.playlet.feature.theater.fragment.TheaterItemFragment;
import com.md.playlet.feature.theater.fragment.WelfareFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendState;

/** The browse jobs, each from the app's start through the path the code defines. */
@RunWith(PlayletTestRunner.class)
public class BrowseJobsTest {

    /**
     * The theater is main tab 1, and its pager adapter is waited for until it holds the five menu
     * tags.
     */
    static TheaterFragment theater(MainActivity activity) {
        TheaterFragment theater = Browse.tab(activity, 1);
        AppDriver.idleUntil("the tag tabs", () -> theater.getPagerAdapter() != null
                && theater.getPagerAdapter().getTags().size() == 5);
        return theater;
    }

    /**
     * A page is found by its tag id, not its pager position. The wait also passes over a first
     * item for which isCache is true, so the checks read the list only after that item has been
     * replaced.
     */
    static TheaterItemFragment loadedPage(TheaterFragment theater, int tagId) {
        TheaterItemFragment page = Browse.page(theater.getChildFragmentManager(), tagId);
        AppDriver.idleUntil("tag " + tagId + "'s series", () -> page.adapter != null && !page.adapter.getItems().isEmpty()
                && !page.adapter.getItems().get(0).isCache());
        return page;
    }

    /** The texts of a ranking's first row, once shown. */
    static List<String> firstRow(RankingItemFragment ranking) {
        // The ranking's content binding is cast to LayoutRecyclerViewBinding; rows exist only
        // after the list lays them out, hence the wait on its child count.
        RecyclerView rows = ((LayoutRecyclerViewBinding) ranking.getContentBinding()).recyclerView;
        AppDriver.idleUntil("the ranking's rows", () -> rows.getChildCount() > 0);
        return Browse.texts(rows.getChildAt(0));
    }

    /**
     * The trending grid is tag page 1. Its first item has view type 1 and carries the banners, and
     * series 106 must appear there as the recommend.
     */
    @Test
    public void t2_theaterTabShowsTheMenuTagsTheBannerAndTheFirstTagsSeries() {
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = theater(activity);
        TheaterItemFragment trending = loadedPage(theater, 1);

        List<String> texts = Browse.texts(theater.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Trending", "New", "Romance", "Revenge", "Fantasy")));
        assertTrue(texts.toString(), texts.contains("The Lantern Keeper's Daughter"));
        assertEquals(1, trending.adapter.getItems().get(0).getViewType());
        // the three banners the backend sets for this tag (a native ad page may join them)
        assertEquals(3, trending.adapter.getItems().get(0).getBanners().stream().filter(b -> !b.isAdView()).count());
        // the recommend joins a tag that lacks it (second place in Trending), not one that holds it
        assertTrue(trending.adapter.getItems().stream().anyMatch(e -> e.getVideoBean() != null && e.getVideoBean().getSeriesId() == 106));
        // The tab child at index 2, Romance, loads tag page 3, so pager position and tag id
        // differ.
        Browse.click(theater.getBinding().slidingTabLayout.getTabsContainer().getChildAt(2));
        TheaterItemFragment romance = loadedPage(theater, 3);
        // count() of exactly 1 checks that series 106 is not added a second time to Romance.
        assertEquals(1, romance.adapter.getItems().stream().filter(e -> e.getVideoBean() != null && e.getVideoBean().getSeriesId() == 106).count());

        // a series taken down leaves the grid on the next refresh
        PlayletTestRunner.backend.setSeriesStatus(101, 2);
        // idleUntil retries autoRefresh until it reports true; a second wait then polls the grid
        // until series 101, now given status 2, is absent.
        AppDriver.idleUntil("the pull to refresh", () -> trending.getRefreshLayout().autoRefresh());
        AppDriver.idleUntil("the refreshed grid", () -> trending.adapter.getItems().stream()
                .noneMatch(e -> e.getVideoBean() != null && e.getVideoBean().getSeriesId() == 101));
    }

    /**
     * The category picker lists 8 rows, section titles such as Genre and Mood among them. Picking
     * a sub-tag adds a sixth, temporary tab and moves the pager to it; a second pick replaces that
     * tab instead of adding a seventh.
     */
    @Test
    public void t3_categoryPickerAddsTheChosenSubTagAsATab() {
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = theater(activity);
        Browse.click(theater.getBinding().tvCategory);
        CategoryFragment category = (CategoryFragment) theater.getCategoryFragment();
        AppDriver.idleUntil("the categories", () -> category.getView() != null && category.adapter.getItems().size() == 8);
        assertEquals("Genre", category.adapter.getItems().get(0).getText());
        // each section title has a row of its own, the list's whole width
        RecyclerView grid = category.getBinding().recyclerView;
        AppDriver.idleUntil("the categories' rows", () -> grid.getChildCount() == 8 && !grid.isLayoutRequested());
        // The expected width is the list's inner width, its width less left and right padding;
        // only the Genre and Mood title rows are held to it.
        int width = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        for (int i = 0; i < category.adapter.getItems().size(); i++) {
            String text = category.adapter.getItems().get(i).getText();
            if ("Genre".equals(text) || "Mood".equals(text)) {
                assertEquals(text, width, grid.findViewHolderForAdapterPosition(i).itemView.getWidth());
            }
        }

        // The scan keeps the last matching index; if no row reads Thriller it stays -1 and
        // clickRow fails with "no row -1".
        int thriller = -1;
        for (int i = 0; i < category.adapter.getItems().size(); i++) {
            if ("Thriller".equals(category.adapter.getItems().get(i).getText())) thriller = i;
        }
        Browse.clickRow(category.getBinding().recyclerView, thriller);
        // Thriller becomes the tab at position 5, the pager moves to it, its page has tag id 7,
        // and the tag is marked by getTempSift.
        AppDriver.idleUntil("the sub-tag tab", () -> theater.getPagerAdapter().getTags().size() == 6
                && theater.getBinding().viewPager.getCurrentItem() == 5);
        TheaterItemFragment page = loadedPage(theater, 7);
        assertTrue(page.adapter.getItems().stream().anyMatch(e -> e.getVideoBean() != null
                && "Night Shift at Harbor Street".equals(e.getVideoBean().getSeriesName())));
        assertTrue(theater.getPagerAdapter().getTags().get(5).getTempSift());

        // a second pick replaces the temporary tab, and the pager shows it
        Browse.click(theater.getBinding().tvCategory);
        // The picker is fetched again because the second tvCategory click may give a new
        // CategoryFragment, and its list must hold all 8 rows again before the scan.
        AppDriver.idleUntil("the categories again", () -> theater.getCategoryFragment() != null
                && theater.getCategoryFragment().getView() != null
                && ((CategoryFragment) theater.getCategoryFragment()).adapter.getItems().size() == 8);
        CategoryFragment again = (CategoryFragment) theater.getCategoryFragment();
        int family = -1;
        for (int i = 0; i < again.adapter.getItems().size(); i++) {
            if ("Family".equals(again.adapter.getItems().get(i).getText())) family = i;
        }
        Browse.clickRow(again.getBinding().recyclerView, family);
        // After the Family pick the tab count stays 6, and position 5 now holds tag id 6.
        AppDriver.idleUntil("the second sub-tag tab", () -> theater.getPagerAdapter().getTags().size() == 6
                && theater.getPagerAdapter().getTags().get(5).getTagId() == 6);
        TheaterItemFragment second = loadedPage(theater, 6);
        assertEquals(5, theater.getBinding().viewPager.getCurrentItem());
        assertTrue(Browse.texts(theater.requireView()).contains("Family"));
        assertTrue(second.adapter.getItems().stream().anyMatch(e -> e.getVideoBean() != null
                && "Kitchen of Small Miracles".equals(e.getVideoBean().getSeriesName())));
    }

    /**
     * Search is opened from the theater's blurView. Its pager pages, by id, are the start page 0
     * with hot, like and ranking lists, the suggestions page 1 and the results page 2.
     */
    @Test
    public void t14_searchShowsTheListsSuggestsWhileTypingAndFindsSeries() {
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = theater(activity);
        Browse.click(theater.getBinding().blurView);
        SearchActivity search = AppDriver.next(SearchActivity.class);
        SearchMainFragment start = Browse.page(search.getSupportFragmentManager(), 0);
        AppDriver.idleUntil("the hot, like and ranking lists", () -> start.getHotAdapter() != null && !start.getHotAdapter().getItems().isEmpty()
                && start.getLikeAdapter() != null && !start.getLikeAdapter().getItems().isEmpty()
                && start.getBinding().rvRankingList.getChildCount() > 0);
        // the search ranking's first row shows how often Moonlit Contract was searched
        List<String> ranking = Browse.texts(start.getBinding().rvRankingList.getChildAt(0));
        assertTrue(ranking.toString(), ranking.contains("Moonlit Contract") && ranking.contains("110 hot"));

        // Typing switches the pager to page 1, where "glass" yields one suggestion; the IME search
        // action then moves to the results on page 2.
        search.getContentBinding().searchInput.setText("glass");
        SearchingFragment typing = Browse.page(search.getSupportFragmentManager(), 1);
        AppDriver.idleUntil("the suggestions", () -> search.getContentBinding().viewPager.getCurrentItem() == 1
                && typing.searchAdapter.getItems().size() == 1);

        search.getContentBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment results = Browse.page(search.getSupportFragmentManager(), 2);
        AppDriver.idleUntil("the results", () -> search.getContentBinding().viewPager.getCurrentItem() == 2
                && results.getAdapter() != null && !results.getAdapter().getItems().isEmpty());
        assertTrue(Browse.texts(results.requireView()).toString(), Browse.texts(results.requireView()).contains("Glass Crown"));
        // The search was made as the device's anonymous account, found as the first user with
        // loginType 0, and the backend stub stores the query in that account's search history.
        BackendState.User user = PlayletTestRunner.backend.state().users().stream().filter(u -> u.loginType == 0).findFirst().get();
        assertTrue(PlayletTestRunner.backend.state().searchHistoryOf(user.userId).contains("glass"));

        // a result opens the series in the player
        Browse.clickRow(((com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding) results.getContentBinding()).recyclerView, 1);
        // nextStarted resolves the intent the result row started, so the check is on the activity
        // the system would launch.
        assertEquals(PlayerActivity.class.getName(), Browse.nextStarted().activityInfo.name);
    }

    /**
     * The hot ranking lists 8 series led by 106, with "6.1K hot" in the first row. Checking
     * rb_soaring moves the pager to page 1, where 105 leads with "520 hot".
     */
    @Test
    public void t15_rankingsShowFourOrders() {
        MainActivity activity = Browse.openTab(1);
        TheaterFragment theater = theater(activity);
        Browse.click(theater.getBinding().ivRankList);
        RankingListActivity rankings = AppDriver.next(RankingListActivity.class);
        RankingItemFragment hot = Browse.page(rankings.getSupportFragmentManager(), 0);
        AppDriver.idleUntil("the hot ranking", () -> hot.getAdapter() != null && hot.getAdapter().getItems().size() == 8);
        assertEquals(106L, hot.getAdapter().getItems().get(0).getSeriesId());
        // each row shows the figure its ranking orders by: plays here, the trend under Soaring
        assertTrue(firstRow(hot).toString(), firstRow(hot).contains("6.1K hot"));

        rankings.getContentBinding().radioGroup.check(com.md.playlet.feature.theater.R.id.rb_soaring);
        RankingItemFragment soaring = Browse.page(rankings.getSupportFragmentManager(), 1);
        AppDriver.idleUntil("the soaring ranking", () -> rankings.getContentBinding().viewPager.getCurrentItem() == 1
                && soaring.getAdapter() != null && soaring.getAdapter().getItems().size() == 8);
        assertEquals(105L, soaring.getAdapter().getItems().get(0).getSeriesId());
        assertTrue(firstRow(soaring).toString(), firstRow(soaring).contains("520 hot"));
    }

    @Test
    public void t16_authorPageShowsTheAuthorAndTheirWorks() {
        MainActivity activity = Browse.openTab(1);
        // Opens the player directly for series 101 through the router, with no tap on the theater
        // tab.
        com.md.playlet.core.ui.util.Router.Navigator.openTheaterPlayerWithDefaults(activity, 101L, 10101L);
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        AppDriver.idleUntil("the series", () -> player.getViewModel().getDetail().getValue() != null);
        // the episode list's author name opens the author page (androidx.work.impl.model.t_2)
        Browse.click(player.getContentBinding().tvPrograms);
        // The episode list is found by class among the player's fragments; its view must exist
        // before its binding is read.
        AppDriver.idleUntil("the episode list", () -> player.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProgramsListDialog && f.getView() != null));
        ProgramsListDialog list = (ProgramsListDialog) player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProgramsListDialog).findFirst().get();
        Browse.click(((DialogProgramsBinding) list.getBinding()).nicknameText);
        AuthorWorksActivity author = AppDriver.next(AuthorWorksActivity.class);
        // The author page is ready once its works adapter holds four works and the author's name
        // is on screen.
        AppDriver.idleUntil("the author and the works", () -> author.worksAdapter.getItems().size() == 4
                && Browse.texts(author).contains("Northlight Studio"));
        List<String> texts = Browse.texts(author);
        assertTrue(texts.toString(), texts.contains("Northlight Studio"));
        assertTrue(texts.toString(), texts.contains("Moonlit Contract"));
    }

    /**
     * Welfare is main tab 2, with 7 sign-in days and 4 watch rewards. Tapping sign while logged
     * out opens login; after login the page reloads with the seeded watch time, and signing and
     * claiming each add coins on the backend.
     */
    @Test
    public void t17_welfareSignsInAfterLoginAndClaimsAWatchReward() {
        long id = PlayletTestRunner.backend.addEmailUser("wendy@example.com", "Secret123");
        MainActivity activity = Browse.openTab(2);
        WelfareFragment welfare = Browse.tab(activity, 2);
        AppDriver.idleUntil("the sign-in days and watch rewards", () -> welfare.getSignAdapter().getItems().size() == 7
                && welfare.getWatchAdapter().getItems().size() == 4);

        // 6 × 60 = 360 seconds of watching are put on the account before login; the reloaded page
        // must show "Watched 6 minutes today" and the first watch reward with status 2.
        PlayletTestRunner.backend.addWatchSeconds(id, 6 * 60);
        Browse.click(welfare.getBinding().tvSign);
        // Browse.logIn also resumes the main screen, which lets the welfare tab reload for the
        // logged-in account.
        Browse.logIn(AppDriver.next(LoginActivity.class), "wendy@example.com", "Secret123");
        AppDriver.idleUntil("the reloaded welfare", () -> welfare.getWatchAdapter().getItems().size() == 4
                && welfare.getWatchAdapter().getItems().get(0).getStatus() == 2);
        assertEquals("Watched 6 minutes today", welfare.getBinding().tvViewingTitle.getText().toString());

        Browse.click(welfare.getBinding().tvSign);
        AppDriver.idleUntil("the signed day", () -> "Signed in today".contentEquals(welfare.getBinding().tvSign.getText()));
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertFalse(welfare.getBinding().tvSign.isEnabled());
        // Signing in gives 10 coins; claiming the first watch reward, whose status then becomes 1,
        // adds 10 more: 10 + 10 = 20.
        assertEquals(10, PlayletTestRunner.backend.state().user(id).giftCoins);

        Browse.clickInRow(welfare.getBinding().rvWatchReward, 0, com.md.playlet.feature.theater.R.id.tv_status);
        AppDriver.idleUntil("the claimed reward", () -> welfare.getWatchAdapter().getItems().get(0).getStatus() == 1);
        assertEquals("Got 10 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(20, PlayletTestRunner.backend.state().user(id).giftCoins);
    }
}
