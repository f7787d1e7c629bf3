/*
 * Checks the wallet page opened from the Mine tab, with history seeded straight into the backend
 * (rechargeAs, buyChapterAs, addCoins) before the page loads. page() switches the ViewPager to a
 * tab and waits for that tab's fragment: tab 0 lists recharges and tab 1 lists spending. The
 * balance text and the rows are compared with the seeded amounts, spending is paged at 20 rows
 * with load-more and refresh, and anonymous users are sent to the login page.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.fragment.MineFragment;
import com.md.playlet.feature.wallet.activity.WalletActivity;
import com.md.playlet.feature.wallet.fragment.WalletItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** W4: the wallet page, its balance and its recharge and spending records. */
@RunWith(PlayletTestRunner.class)
public class WalletRecordsTest {

    private static WalletItemFragment page(WalletActivity wallet, int position) {
        // No smooth scroll, so the switch is immediate; the fragment is then found by the tag "f"
        // plus the position, e.g. "f1" for spending, and it only counts once its view exists so
        // that its list binding is usable.
        wallet.getContentBinding().viewPager.setCurrentItem(position, false);
        AppDriver.idleUntil("wallet page " + position, () -> {
            Fragment f = wallet.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f instanceof WalletItemFragment && f.getView() != null;
        });
        return (WalletItemFragment) wallet.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView list(WalletItemFragment page) {
        return page.getContentBinding().recyclerView;
    }

    @Test
    public void theWalletFromTheMineTabShowsTheBalanceTheRechargesAndTheSpending() {
        MainActivity main = WalletSteps.startSignedIn("wallet-records");
        long user = WalletSteps.userId();
        // Seeded before the wallet opens, so the first load already includes the recharge and the
        // chapter purchase.
        PlayletTestRunner.backend.rechargeAs(user, "coins_500");
        PlayletTestRunner.backend.buyChapterAs(user, 10104);

        MineFragment mine = AppStart.openMine(main);
        mine.getBinding().tvWallet.performClick();
        WalletActivity wallet = AppDriver.next(WalletActivity.class);
        // 500 coins plus the 50 bonus make 550, and the chapter costs 10, giving 540; the page
        // shows it with one decimal, as "540.0".
        AppDriver.idleUntil("the balance", () -> "540.0".equals(wallet.getContentBinding().tvBalance.getText().toString()));

        RecyclerView recharges = list(page(wallet, 0));
        WalletSteps.awaitRows("the recharge records", recharges, 1);
        List<String> row = AppDriver.visibleTexts(recharges.getChildAt(0));
        assertTrue(row.toString(), row.contains("500 Coins"));
        assertTrue(row.toString(), row.contains("+500 coins +50 bonus"));

        RecyclerView spending = list(page(wallet, 1));
        WalletSteps.awaitRows("the spending records", spending, 1);
        row = AppDriver.visibleTexts(spending.getChildAt(0));
        assertTrue(row.toString(), row.contains("-10"));
        // Only the chapter counts as spending; the recharge does not appear on this tab.
        assertEquals(1, spending.getAdapter().getItemCount());
        // The backend's own balance agrees with the 540 shown on the page.
        assertEquals(540, PlayletTestRunner.backend.state().user(user).balance());
    }

    @Test
    public void spendingRecordsLoadTwentyAPageMoreOnLoadMoreAndStartOverOnRefresh() {
        MainActivity main = WalletSteps.startSignedIn("wallet-paging");
        long user = WalletSteps.userId();
        PlayletTestRunner.backend.addCoins(user, 300);
        // 21 chapters, one more than the 20-row page, so one row is left for load-more; the 300
        // added coins pay for all of them.
        long[] chapters = {10104, 10105, 10106, 10107, 10108, 10109, 10110, 10604, 10605, 10606, 10607, 10608, 10609,
                10610, 10803, 10804, 10805, 10806, 10807, 10207, 10208};
        for (long chapter : chapters) {
            PlayletTestRunner.backend.buyChapterAs(user, chapter);
        }
        AppStart.openMine(main).getBinding().tvWallet.performClick();
        WalletActivity wallet = AppDriver.next(WalletActivity.class);
        WalletItemFragment spendingPage = page(wallet, 1);
        RecyclerView spending = list(spendingPage);
        WalletSteps.awaitRows("the first page", spending, 20);
        // The first load stops at exactly 20 rows even though 21 records exist.
        assertEquals(20, spending.getAdapter().getItemCount());

        spendingPage.getRefreshLayout().autoLoadMore();
        // Load-more appends the one remaining record: 20 + 1 = 21.
        AppDriver.idleUntil("the second page", () -> spending.getAdapter().getItemCount() == 21);

        // A 22nd purchase made before the refresh, so a refreshed list must differ from the old
        // one.
        PlayletTestRunner.backend.buyChapterAs(user, 10209);
        spendingPage.getRefreshLayout().autoRefresh();
        // Refresh starts over at the first page, so the count drops back to 20, and the first row
        // must show the given episode text, which proves the list was reloaded.
        AppDriver.idleUntil("the first page again", () -> spending.getAdapter().getItemCount() == 20
                && AppDriver.visibleTexts(spending.getChildAt(0)).contains("《Second Chance at Dawn》EP 9"));
    }

    @Test
    public void theWalletRechargeAndPurchasedButtonsAskAnAnonymousUserToLogInFirst() {
        // No sign-in step, so the Mine tab is used by an anonymous user.
        MainActivity main = com.md.playlet.AppStart.launch();
        com.md.playlet.AppStart.agreeToPrivacyPolicy(main);
        com.md.playlet.AppStart.awaitTabs(main);
        MineFragment mine = AppStart.openMine(main);
        android.view.View[] buttons = {mine.getBinding().tvWallet, mine.getBinding().tvRecharge, mine.getBinding().ivMyPurchased};
        // nextPageName takes each started intent off the queue without creating the page, so every
        // click is judged by its own intent and the Mine tab stays in front for the next button.
        for (android.view.View button : buttons) {
            button.performClick();
            assertEquals("com.md.playlet.feature.account.activity.LoginActivity", WalletSteps.nextPageName());
        }
    }
}
