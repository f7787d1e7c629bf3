/*
 * Buys two episodes at once through the batch page reached from the player's episode list, with
 * the fake backend holding coins and purchases. WalletSteps signs in and opens series 101. The
 * test picks EP 5 and EP 6, checks the count and price text, and confirms in the pay dialog. It
 * then reads back the purchases and the balance.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.databinding.DialogProgramsBinding;
import com.md.playlet.feature.theater.dialog.ProgramsListDialog;
import com.md.playlet.feature.wallet.activity.BatchPayActivity;
import com.md.playlet.feature.wallet.databinding.DialogPurchaseBinding;
import com.md.playlet.feature.wallet.dialog.PayChaptersDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Set;

/** W3: batch-buy episodes from the player's episode list. */
@RunWith(PlayletTestRunner.class)
public class BatchPayTest {

    @Test
    public void episodesPickedOnTheBatchPageAreBoughtTogether() {
        MainActivity main = WalletSteps.startSignedIn("wallet-batch");
        long user = WalletSteps.userId();
        // 50 coins minus two episodes at 10 each leaves 30, the balance asserted at the end.
        PlayletTestRunner.backend.addCoins(user, 50);
        PlayerActivity player = WalletSteps.openPlayer(main);
        player.getContentBinding().tvPrograms.performClick();
        ProgramsListDialog episodes = AppDriver.shown(player, ProgramsListDialog.class);
        DialogProgramsBinding list = (DialogProgramsBinding) episodes.getBinding();
        // The batch text is tapped only after it has a click listener, which appears once the
        // episode groups have loaded.
        AppDriver.idleUntil("the episode groups", () -> list.batchPurchaseText.hasOnClickListeners());
        AppDriver.tapOnScreen(list.batchPurchaseText);

        BatchPayActivity batch = AppDriver.next(BatchPayActivity.class);
        RecyclerView rows = batch.getContentBinding().recyclerView;
        // The seven rows match the seven paid episodes of the series, EP 4 to EP 10.
        WalletSteps.awaitRows("the episodes to buy", rows, 7);
        WalletSteps.tapRow(rows, WalletSteps.rowWith(rows, "EP 5"));
        WalletSteps.idleFor(600);
        WalletSteps.tapRow(rows, WalletSteps.rowWith(rows, "EP 6"));
        AppDriver.idleUntil("the selection", () -> batch.getContentBinding().tvSelectCount.getText().toString()
                .equals("2 episodes selected, 20 coins"));

        batch.getContentBinding().tvPayNow.performClick();
        PayChaptersDialog pay = AppDriver.shown(batch, PayChaptersDialog.class);
        DialogPurchaseBinding dialog = pay.getBinding();
        AppDriver.idleUntil("the pay prompt", () -> dialog.tvConfirm.isEnabled());
        assertEquals("Pay 20 coins for 2 episodes", dialog.tvContent.getText().toString());
        dialog.tvConfirm.performClick();

        // The test waits for exactly two purchases and then compares the exact set, so nothing
        // beyond EP 5 and EP 6 was bought.
        AppDriver.idleUntil("the batch purchase", () -> PlayletTestRunner.backend.state().purchasedChapters(user).size() == 2);
        assertEquals(Set.of(10105L, 10106L), PlayletTestRunner.backend.state().purchasedChapters(user));
        assertEquals(30, PlayletTestRunner.backend.state().user(user).balance());
        // The batch page must close itself after the purchase succeeds.
        AppDriver.idleUntil("the batch page closes", batch::isFinishing);
    }
}
