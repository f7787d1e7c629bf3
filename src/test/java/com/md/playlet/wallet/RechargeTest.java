/*
 * Runs the recharge page end to end against the test backend: each test signs in with its own
 * Google id, opens the page from the Mine tab, taps a coin pack or VIP plan and settles the
 * purchase through PlayStoreStub. It then checks what the app shows (dialog, toast, retry bar) and
 * what the backend recorded for that user. A purchase only counts as paid once
 * backend.markPurchasePaid gets the token that completePurchase returned. The order of
 * completePurchase, markPurchasePaid and the app's notify therefore decides between success and
 * failure.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStub;
import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.common.dialog.CommonDialog;
import com.md.playlet.feature.wallet.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.BackendState;

/** W1: recharge coins or subscribe to VIP through Google Play, and the checks on the way. */
@RunWith(PlayletTestRunner.class)
public class RechargeTest {

    /**
     * Returns only once at least 3 coin packs and 2 VIP plans are bound, because the tests tap
     * coin rows 0 and 1 and plan row 1, and tapRow fails on a row that has no view holder yet.
     */
    private static RechargeActivity openRecharge(String googleId) {
        MainActivity main = WalletSteps.startSignedIn(googleId);
        AppStart.openMine(main).getBinding().tvRecharge.performClick();
        RechargeActivity recharge = AppDriver.next(RechargeActivity.class);
        WalletSteps.awaitRows("the coin packs", recharge.getContentBinding().recyclerView, 3);
        WalletSteps.awaitRows("the VIP plans", recharge.getContentBinding().rvVipList, 2);
        return recharge;
    }

    /**
     * Two passes: the wait is over once any CommonDialog fragment has a created view, then the
     * texts of the first CommonDialog in the manager are read. The final throw is reached only if
     * the dialog left the manager between the two passes.
     */
    private static List<String> successDialog(RechargeActivity recharge) {
        AppDriver.idleUntil("the success dialog", () -> {
            for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonDialog && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return AppDriver.visibleTexts(f.requireView());
            }
        }
        throw new AssertionError();
    }

    private static void awaitPurchaseSheet(String productId) {
        // A non-null pending product means the app launched a purchase in the Play stub; comparing
        // it checks that the tapped row maps to the expected product, e.g. coin row 0 to
        // "coins_100".
        AppDriver.idleUntil("the Google Play purchase sheet", () -> PlayStoreStub.pendingProductId() != null);
        assertEquals(productId, PlayStoreStub.pendingProductId());
    }

    @Test
    public void aCoinPackFromTheMineTabIsPaidInGooglePlayAndCredited() {
        RechargeActivity recharge = openRecharge("wallet-recharge");
        // Read right after sign-in, while UserManager holds the account this test created, so
        // later backend lookups hit that user.
        long user = WalletSteps.userId();
        RecyclerView coins = recharge.getContentBinding().recyclerView;
        List<String> pack = AppDriver.visibleTexts(coins.getChildAt(0));
        // The row's own texts are the failure message, so a wrong price or amount shows what was
        // actually drawn.
        assertTrue(pack.toString(), pack.contains("100") && pack.contains("$0.99"));

        WalletSteps.tapRow(coins, 0);
        awaitPurchaseSheet("coins_100");
        // completePurchase yields the purchase token; marking it paid before the app notifies the
        // backend is what lets the notify credit the coins.
        String token = PlayStoreStub.completePurchase();
        PlayletTestRunner.backend.markPurchasePaid(token);

        List<String> dialog = successDialog(recharge);
        assertTrue(dialog.toString(), dialog.contains("Recharge successful"));
        BackendState.User u = PlayletTestRunner.backend.state().user(user);
        // Exactly one pack of 100 coins, so the purchase was credited once and not twice.
        assertEquals(100, u.coins);
        // The retry bar stays hidden on success; the subscription test shows it appears when the
        // notify fails.
        assertEquals(View.GONE, recharge.getContentBinding().clRetry.getVisibility());

        // the server consumed what it credited: the next pack opens Google Play instead of replaying this one
        WalletSteps.idleFor(3_000);
        // Row 1 must launch its own product, "coins_500", rather than the app replaying the
        // consumed "coins_100".
        WalletSteps.tapRow(coins, 1);
        awaitPurchaseSheet("coins_500");
        // The second purchase is launched but never completed, so the balance stays at the 100
        // from the first.
        assertEquals(100, u.coins);
    }

    @Test
    public void aCancelledOrUnpaidSubscriptionGrantsNothingUntilGooglePlayConfirmsThePaymentAndRetryRuns() {
        RechargeActivity recharge = openRecharge("wallet-vip");
        long user = WalletSteps.userId();
        RecyclerView plans = recharge.getContentBinding().rvVipList;

        // Plan row 1 is the one that maps to "vip_month".
        WalletSteps.tapRow(plans, 1);
        awaitPurchaseSheet("vip_month");
        PlayStoreStub.cancelPurchase();
        // A cancelled sheet only shows the "Payment cancelled" toast; nothing is sent for payment.
        AppDriver.idleUntil("the cancel toast", () -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // Lets 3 s of looper and real time pass before the same row is tapped again.
        WalletSteps.idleFor(3_000);
        WalletSteps.tapRow(plans, 1);
        awaitPurchaseSheet("vip_month");
        String token = PlayStoreStub.completePurchase();
        // The token was never marked paid, so the notify fails. String.valueOf turns a missing
        // toast into "null", so the check stays false instead of throwing.
        AppDriver.idleUntil("the failure toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed"));
        assertEquals(View.VISIBLE, recharge.getContentBinding().clRetry.getVisibility());
        // -1 means no VIP was granted by the unpaid attempt.
        assertEquals(-1, PlayletTestRunner.backend.state().user(user).vipType);

        // Marking the same token paid and then tapping retry makes the app resend it, and this
        // time the backend grants the plan.
        PlayletTestRunner.backend.markPurchasePaid(token);
        recharge.getContentBinding().tvRetry.performClick();
        List<String> dialog = successDialog(recharge);
        assertTrue(dialog.toString(), dialog.contains("Subscription successful"));
        BackendState.User u = PlayletTestRunner.backend.state().user(user);
        assertEquals(2, u.vipType);
        // The expiry in epoch seconds must lie more than 29 days ahead (29 × 86400 = 2,505,600 s
        // past now), which leaves slack below a full month.
        assertTrue(u.vipExpireTime > System.currentTimeMillis() / 1000 + 29 * 86400);
    }

    @Test
    public void anOrderWhoseSignatureDoesNotVerifyNeverOpensGooglePlay() {
        RechargeActivity recharge = openRecharge("wallet-forged");
        // Set after the lists have loaded, so only the order answer carries the mismatched
        // signature.
        PlayletTestRunner.backend.forgeOrderSignatures();
        WalletSteps.tapRow(recharge.getContentBinding().recyclerView, 1);
        // One order on the backend proves that the tap did reach the order call before the app
        // refused its answer.
        AppDriver.idleUntil("the order", () -> PlayletTestRunner.backend.state().orders() == 1);
        // One more second gives a late purchase launch or trade result time to appear before the
        // three checks below assert that none did and no coins were added.
        WalletSteps.idleFor(1_000);
        assertNull(PlayStoreStub.pendingProductId());
        assertNull(recharge.getViewModel().getTradeResult().getValue());
        assertEquals(0, PlayletTestRunner.backend.state().user(WalletSteps.userId()).coins);
    }
}
