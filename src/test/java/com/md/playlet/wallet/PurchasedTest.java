/*
 * Checks the purchased-series list opened from the Mine tab and what tapping a row does, depending
 * on the series' status in the fake backend. Coins and purchases are seeded directly with
 * buyChapterAs, then setSeriesStatus changes series 106. With status 2, its row leads to the
 * taken-down page that lists only the bought episodes. Series 101, and series 106 at status 3,
 * open the player instead.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.wallet.activity.MyPurchasedActivity;
import com.md.playlet.feature.wallet.activity.MyPurchasedTakenDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** W5: the purchased series, and the page of a series taken down since. */
@RunWith(PlayletTestRunner.class)
public class PurchasedTest {

    @Test
    public void thePurchasedListFromTheMineTabOpensATakenDownSeriesWhoseBoughtEpisodesPlay() {
        MainActivity main = WalletSteps.startSignedIn("wallet-purchased");
        long user = WalletSteps.userId();
        // Three chapters are bought: EP 4 of series 101, and EP 4 and EP 5 of series 106, which
        // gives two rows in the list.
        PlayletTestRunner.backend.addCoins(user, 100);
        PlayletTestRunner.backend.buyChapterAs(user, 10104);
        PlayletTestRunner.backend.buyChapterAs(user, 10604);
        PlayletTestRunner.backend.buyChapterAs(user, 10605);
        PlayletTestRunner.backend.setSeriesStatus(106, 2);

        AppStart.openMine(main).getBinding().ivMyPurchased.performClick();
        MyPurchasedActivity purchased = AppDriver.next(MyPurchasedActivity.class);
        RecyclerView list = purchased.getRecyclerBinding().recyclerView;
        WalletSteps.awaitRows("the purchased series", list, 2);
        // Rows are found by title rather than by position.
        int takenDownRow = WalletSteps.rowWith(list, "Moonlit Contract");
        List<String> row = AppDriver.visibleTexts(list.getChildAt(takenDownRow));
        // The row's count covers the two chapters bought from series 106, 10604 and 10605.
        assertTrue(row.toString(), row.contains("2 episodes purchased"));
        WalletSteps.rowWith(list, "The Lantern Keeper's Daughter");

        WalletSteps.tapRow(list, takenDownRow);
        MyPurchasedTakenDownActivity takenDown = AppDriver.next(MyPurchasedTakenDownActivity.class);
        RecyclerView episodes = takenDown.getContentBinding().recyclerView;
        WalletSteps.awaitRows("the bought episodes", episodes, 2);
        assertEquals("Moonlit Contract", takenDown.getContentBinding().tvTitle.getText().toString());
        // The page lists only the two bought episodes, not the whole series.
        assertEquals(2, episodes.getAdapter().getItemCount());

        // a bought episode (EP 5) opens the player on it, and it plays; an episode not bought stays locked
        WalletSteps.tapRow(episodes, WalletSteps.rowWith(episodes, "EP 5"));
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        // EP 5 sits at index 4 in the player's pages.
        AppDriver.idleUntil("EP 5 playing", () -> AppDriver.episodePagePlaying(player, 4));
        // The player must stay open on a taken-down series when the episode opened is one that was
        // bought.
        assertFalse(player.isFinishing());
        assertEquals("EP 5", player.getContentBinding().programTitle.getText().toString());
        assertTrue(player.getViewModel().getDetail().getValue().getChapters().get(5).isPay());
    }

    @Test
    public void anOnlineOrStillWatchablePurchasedSeriesOpensThePlayer() {
        MainActivity main = WalletSteps.startSignedIn("wallet-watch");
        long user = WalletSteps.userId();
        PlayletTestRunner.backend.addCoins(user, 100);
        PlayletTestRunner.backend.buyChapterAs(user, 10104);
        PlayletTestRunner.backend.buyChapterAs(user, 10604);
        // This time only EP 4 of each series is bought.
        PlayletTestRunner.backend.setSeriesStatus(106, 3);

        AppStart.openMine(main).getBinding().ivMyPurchased.performClick();
        MyPurchasedActivity purchased = AppDriver.next(MyPurchasedActivity.class);
        RecyclerView list = purchased.getRecyclerBinding().recyclerView;
        WalletSteps.awaitRows("the purchased series", list, 2);
        WalletSteps.tapRow(list, WalletSteps.rowWith(list, "The Lantern Keeper's Daughter"));
        // For series 101, only the name of the page that is started gets checked.
        assertEquals("com.md.playlet.feature.theater.activity.PlayerActivity", WalletSteps.nextPageName());

        // taken down but watchable by buyers: the player shows the series and stays open
        WalletSteps.tapRow(list, WalletSteps.rowWith(list, "Moonlit Contract"));
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        AppDriver.idleUntil("the series' episodes", () -> player.getViewModel().getDetail().getValue() != null
                && player.getMAdapter().getItemCount() == 10);
        // A second of idling gives the player time to close if the series' status made it quit,
        // and it must still be open afterwards.
        WalletSteps.idleFor(1_000);
        assertFalse(player.isFinishing());
        assertEquals("EP 1", player.getContentBinding().programTitle.getText().toString());
        // Index 3 is EP 4, bought as 10604, so it must be unlocked.
        assertFalse(player.getViewModel().getDetail().getValue().getChapters().get(3).isPay());
    }
}
