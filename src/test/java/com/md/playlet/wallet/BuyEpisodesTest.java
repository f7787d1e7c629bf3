/*
 * Covers buying with coins in the pay dialog: one locked episode from the player, one from the
 * episode list, the whole series, a balance that is too low, and a balance spent elsewhere between
 * prompt and confirm. Every test signs in with WalletSteps, seeds coins in the fake backend and
 * opens series 101, where EP 4 onward costs 10 coins each. payDialogAtEpisode4 reaches the dialog
 * and waits for its confirm button to be enabled, which marks the prompt as ready. Results are
 * read from the backend state and from whether the player's adapter still marks an episode as
 * paid.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.databinding.DialogProgramsBinding;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;
import com.md.playlet.feature.wallet.activity.RechargeActivity;
import com.md.playlet.feature.wallet.databinding.DialogPurchaseBinding;
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** W2: buy a locked episode, or the whole series from the episode list, with coins in the pay dialog. */
@RunWith(PlayletTestRunner.class)
public class BuyEpisodesTest {

    /** The player of series 101 at its first paid episode (EP 4, 10 coins): the pay dialog with its prompt. */
    private static PayChaptersDialog payDialogAtEpisode4(PlayerActivity player) {
        // Index 3 is EP 4. Jumping straight there raises the pay dialog for a logged-in viewer
        // without auto-buy.
        player.getContentBinding().viewPager.setCurrentItem(3, false);
        PayChaptersDialog pay = AppDriver.shown(player, PayChaptersDialog.class);
        AppDriver.idleUntil("the pay prompt", () -> pay.getBinding().tvConfirm.isEnabled());
        return pay;
    }

    @Test
    public void aLockedEpisodeInThePlayerIsBoughtWithCoinsInThePayDialog() {
        MainActivity main = WalletSteps.startSignedIn("wallet-buy");
        long user = WalletSteps.userId();
        // 25 coins leaves 15 after EP 4 and 5 after EP 5 is bought from the list.
        PlayletTestRunner.backend.addCoins(user, 25);
        PlayerActivity player = WalletSteps.openPlayer(main);

        PayChaptersDialog pay = payDialogAtEpisode4(player);
        DialogPurchaseBinding dialog = pay.getBinding();
        assertEquals("Purchase", dialog.tvTitle.getText().toString());
        assertEquals("Pay 10 coins for 《The Lantern Keeper's Daughter》EP 4", dialog.tvContent.getText().toString());

        dialog.tvConfirm.performClick();
        AppDriver.idleUntil("the purchase", () -> PlayletTestRunner.backend.state().purchasedChapters(user).contains(10104L));
        AppDriver.idleUntil("the dialog closes", () -> !pay.isAdded());
        assertEquals(15, PlayletTestRunner.backend.state().user(user).balance());
        // The adapter item for EP 4 stops being marked paid once the series data reloads after the
        // purchase.
        AppDriver.idleUntil("the episode unlocks", () -> !player.getMAdapter().getItem(3).isPay());

        // T6 from the episode list: EP 5 bought there is the player's page once the series reloads
        player.getContentBinding().viewPager.setCurrentItem(0, false);
        player.getContentBinding().tvPrograms.performClick();
        ProgramsListDialog episodes = AppDriver.shown(player, ProgramsListDialog.class);
        RecyclerView programs = ((DialogProgramsBinding) episodes.getBinding()).programListView;
        AppDriver.idleUntil("the episodes", () -> programs.findViewHolderForAdapterPosition(4) != null);
        // Position 4 is EP 5, still locked, so tapping it opens the pay dialog over the list
        // instead of switching pages.
        programs.findViewHolderForAdapterPosition(4).itemView.performClick();
        PayChaptersDialog fromList = AppDriver.shown(player, PayChaptersDialog.class);
        AppDriver.idleUntil("the pay prompt", () -> fromList.getBinding().tvConfirm.isEnabled());
        fromList.getBinding().tvConfirm.performClick();
        AppDriver.idleUntil("the purchase", () -> PlayletTestRunner.backend.state().purchasedChapters(user).contains(10105L));
        // The list dialog must close and EP 5 must be unlocked in the adapter before the pager is
        // expected on it.
        AppDriver.idleUntil("the reloaded series", () -> !episodes.isAdded() && !player.getMAdapter().getItem(4).isPay());
        AppDriver.idleUntil("EP 5 on screen", () -> player.getContentBinding().viewPager.getCurrentItem() == 4);
        assertEquals("EP 5", player.getContentBinding().programTitle.getText().toString());
    }

    @Test
    public void theWholeSeriesIsBoughtFromTheEpisodeList() {
        MainActivity main = WalletSteps.startSignedIn("wallet-series");
        long user = WalletSteps.userId();
        // 75 coins against 70 for the seven paid episodes (EP 4 to EP 10 at 10 each) leaves 5.
        PlayletTestRunner.backend.addCoins(user, 75);
        PlayerActivity player = WalletSteps.openPlayer(main);
        player.getContentBinding().tvPrograms.performClick();
        ProgramsListDialog episodes = AppDriver.shown(player, ProgramsListDialog.class);
        DialogProgramsBinding list = (DialogProgramsBinding) episodes.getBinding();
        assertEquals("Buy the whole series", list.confirmText.getText().toString());
        AppDriver.tapOnScreen(list.confirmText);

        PayChaptersDialog pay = AppDriver.shown(player, PayChaptersDialog.class);
        AppDriver.idleUntil("the pay prompt", () -> pay.getBinding().tvConfirm.isEnabled());
        assertEquals("Pay 70 coins for the whole series 《The Lantern Keeper's Daughter》",
                pay.getBinding().tvContent.getText().toString());
        pay.getBinding().tvConfirm.performClick();
        // The test waits for seven purchases and then compares the exact set, so chapters 10104 to
        // 10110 and nothing else were bought.
        AppDriver.idleUntil("the purchase", () -> PlayletTestRunner.backend.state().purchasedChapters(user).size() == 7);
        assertEquals(java.util.Set.of(10104L, 10105L, 10106L, 10107L, 10108L, 10109L, 10110L),
                PlayletTestRunner.backend.state().purchasedChapters(user));
        assertEquals(5, PlayletTestRunner.backend.state().user(user).balance());
        // Indexes 3 and 9 are the first and last paid episodes, so both ends of the series must
        // unlock.
        AppDriver.idleUntil("the episodes unlock", () -> !player.getMAdapter().getItem(3).isPay()
                && !player.getMAdapter().getItem(9).isPay());
    }

    @Test
    public void withTooFewCoinsThePayDialogOpensRechargeAndBuysNothing() {
        MainActivity main = WalletSteps.startSignedIn("wallet-poor");
        long user = WalletSteps.userId();
        PlayletTestRunner.backend.addCoins(user, 5);
        PlayerActivity player = WalletSteps.openPlayer(main);

        PayChaptersDialog pay = payDialogAtEpisode4(player);
        DialogPurchaseBinding dialog = pay.getBinding();
        // With 5 coins against a price of 10, the prompt turns into a recharge notice and the view
        // model reports the purchase as unaffordable.
        assertEquals("Your balance is too low. Recharge coins first.", dialog.tvContent.getText().toString());
        assertFalse(pay.getViewModel().getAffordable());

        // The same confirm button then opens the recharge page instead of buying.
        dialog.tvConfirm.performClick();
        AppDriver.next(RechargeActivity.class);
        assertTrue(PlayletTestRunner.backend.state().purchasedChapters(user).isEmpty());
        assertEquals(5, PlayletTestRunner.backend.state().user(user).balance());
        assertTrue(player.getMAdapter().getItem(3).isPay());
    }

    @Test
    public void coinsSpentElsewhereAfterThePromptMakeTheServerRefuseThePurchase() {
        MainActivity main = WalletSteps.startSignedIn("wallet-race");
        long user = WalletSteps.userId();
        // 15 coins covers EP 4 when the prompt is built, so the dialog reports it as affordable.
        PlayletTestRunner.backend.addCoins(user, 15);
        PlayerActivity player = WalletSteps.openPlayer(main);
        PayChaptersDialog pay = payDialogAtEpisode4(player);
        assertTrue(pay.getViewModel().getAffordable());

        // The backend buys 10604 for 10 coins outside the app, leaving 5, while the dialog still
        // shows the earlier prompt.
        PlayletTestRunner.backend.buyChapterAs(user, 10604);
        pay.getBinding().tvConfirm.performClick();
        // The backend refuses the purchase and the app shows the refusal as a toast. The set and
        // balance then show that only 10604 was bought, and EP 4 stays locked.
        AppDriver.idleUntil("the refusal", () -> "Not enough coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(java.util.Set.of(10604L), PlayletTestRunner.backend.state().purchasedChapters(user));
        assertEquals(5, PlayletTestRunner.backend.state().user(user).balance());
        assertTrue(player.getMAdapter().getItem(3).isPay());
    }
}
