/*
 * Checks the rules under the account jobs through the same screens. It covers login refused
 * without the agreement or with a wrong password, register form checks and an address in use, a
 * misplaced puzzle, a wrong email code, lost and unrefreshable sessions, a Google sign-in with no
 * account to offer, and log off with coins left. Tests seed the backend stub through backend(),
 * act with AccountFlow and AppDriver, and compare ShadowToast's latest toast after each click, so
 * clicks and reads must stay in order. Each failure case also asserts what did not happen: screens
 * still open, no account made or deleted, no code sent.
 */
package com.md.playlet.account;

import static com.md.playlet.account.AccountFlow.backend;
import static com.md.playlet.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.R;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.account.activity.RegisterActivity;
import com.md.playlet.feature.account.activity.SettingsActivity;
import com.md.playlet.feature.account.activity.VerifyEmailActivity;
import com.md.playlet.feature.account.databinding.ActivityRegisterBinding;
import com.md.playlet.feature.account.databinding.DialogLogoffBinding;
import com.md.playlet.feature.account.dialog.LogoffDialog;
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog;
import com.md.playlet.feature.account.fragment.LoginFragment;
import com.md.playlet.feature.account.fragment.LoginThirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import stubs.signin.GoogleCredentialProvider;

/** The rules the account jobs rest on: form checks, wrong password or code, the puzzle's one try, session errors. */
@RunWith(PlayletTestRunner.class)
public class AccountRulesTest {

    /**
     * Resolves a string resource through the Robolectric application, so the expected toast texts
     * come from the app's own resources.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Opens register as a user does, through the login screen's email page and its register link;
     * AppDriver.next returns the screen that click started.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = AccountFlow.openLogin();
        click(AccountFlow.emailPage(login).getBinding().tvRegister);
        return AppDriver.next(RegisterActivity.class);
    }

    /**
     * Fills every register field and ticks the agreement, so each case in the form checks differs
     * from a valid form only in the values passed.
     */
    private static void fill(ActivityRegisterBinding form, String email, String password, String confirm) {
        form.etAccount.setText(email);
        form.etPasswordLayout.getEditText().setText(password);
        form.etPasswordLayout2.getEditText().setText(confirm);
        form.cbAgreement.setChecked(true);
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightPassword() {
        backend().addEmailUser("ann@example.com", "Secret123");
        LoginActivity login = AccountFlow.openLogin();
        LoginFragment page = AccountFlow.emailPage(login);

        // With the agreement unticked (the last argument false), the click must show no toast at
        // all and leave the screen open. getLatestToast is null because no toast has been shown
        // yet in this test.
        AccountFlow.fillLogin(page, "ann@example.com", "Secret123", false);
        click(page.getBinding().tvLogin);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());

        // The same page is refilled with the agreement ticked and a wrong password, and the
        // refusal comes back from the backend as a toast.
        AccountFlow.fillLogin(page, "ann@example.com", "Wrong1234", true);
        click(page.getBinding().tvLogin);
        AccountFlow.awaitToast("Wrong email or password");
        assertFalse(login.isFinishing());
        assertFalse(AccountFlow.loggedIn());
    }

    /**
     * Each case refills the whole form, clicks confirm and reads the newest toast. The cases are a
     * malformed address, a three-character password, one without an upper-case letter, two
     * passwords that differ, and an address the backend already holds. The first four are refused
     * with resource texts and error flags on the view model. The taken address is refused by the
     * backend, and no puzzle dialog opens.
     */
    @Test
    public void registerChecksTheEmailThePasswordRulesTheConfirmationAndAFreeEmail() {
        backend().addEmailUser("taken@example.com", "Secret123");
        RegisterActivity register = openRegister();
        ActivityRegisterBinding form = register.getContentBinding();

        fill(form, "not-an-email", "Fresh2024", "Fresh2024");
        click(form.tvConfirm);
        assertEquals(text(R.string.register_email_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, register.getViewModel().getEmailError().getValue());

        fill(form, "new@example.com", "Ab1", "Ab1");
        click(form.tvConfirm);
        assertEquals(text(R.string.edit_input_pwd_tips1), ShadowToast.getTextOfLatestToast());

        fill(form, "new@example.com", "fresh2024", "fresh2024");
        click(form.tvConfirm);
        assertEquals(text(R.string.password_invalid), ShadowToast.getTextOfLatestToast());

        fill(form, "new@example.com", "Fresh2024", "Fresh2025");
        click(form.tvConfirm);
        assertEquals(text(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, register.getViewModel().getPasswordError().getValue());

        fill(form, "taken@example.com", "Fresh2024", "Fresh2024");
        click(form.tvConfirm);
        AccountFlow.awaitToast("This email is already in use");
        assertNull(register.getSupportFragmentManager().findFragmentByTag("BlockPuzzleDialog"));
    }

    /**
     * x -> x + 40 drops the piece 40 away from where x -> x, the passing drop, puts it. The failed
     * try loads a puzzle with a new token into the same dialog, and no email code is sent.
     */
    @Test
    public void aPuzzleDroppedInTheWrongPlaceFailsAndLoadsANewOne() {
        RegisterActivity register = openRegister();
        fill(register.getContentBinding(), "new@example.com", "Fresh2024", "Fresh2024");
        click(register.getContentBinding().tvConfirm);

        BlockPuzzleDialog puzzle = AccountFlow.dragPuzzle(register, x -> x + 40);
        // The first puzzle's token is read right after the drop; the wait then holds until the
        // captcha data carries a different token.
        String first = puzzle.getViewModel().getCaptchaData().getValue().getToken();
        AppDriver.idleUntil("a new puzzle", () -> puzzle.getViewModel().getCaptchaData().getValue() != null
                && !first.equals(puzzle.getViewModel().getCaptchaData().getValue().getToken()));
        assertTrue(puzzle.isAdded());
        assertNull(backend().emailCode("new@example.com"));
    }

    @Test
    public void aWrongEmailCodeDoesNotRegister() {
        RegisterActivity register = openRegister();
        fill(register.getContentBinding(), "new@example.com", "Fresh2024", "Fresh2024");
        click(register.getContentBinding().tvConfirm);
        AccountFlow.dragPuzzle(register, x -> x);
        VerifyEmailActivity verify = AppDriver.next(VerifyEmailActivity.class);
        String code = backend().emailCode("new@example.com");
        // Picks a code certain to differ from the one sent: "111111" if the real code is "000000",
        // otherwise "000000".
        verify.getContentBinding().etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(verify.getContentBinding().tvDone);

        // The wrong code must leave the verify screen open and create no backend account.
        AccountFlow.awaitToast("Wrong or expired verification code");
        assertFalse(verify.isFinishing());
        assertNull(backend().state().userByEmail("new@example.com"));
        assertFalse(AccountFlow.loggedIn());
    }

    @Test
    public void anUnknownTokenGetsTheAnonymousUserANewSessionAndSendsAnAccountToLogin() {
        MainActivity main = AccountFlow.start();
        long anonymous = UserManager.anonymousUser.getUserId();
        String before = UserManager.anonymousUser.getAccessToken();
        // forgetSessions makes the backend stub forget the tokens it issued, so the anonymous
        // user's next call fails and the app must open a new session, seen as a changed access
        // token.
        backend().forgetSessions();
        AppStart.openMine(main);
        AppDriver.idleUntil("a new anonymous session", () -> UserManager.anonymousUser != null
                && !before.equals(UserManager.anonymousUser.getAccessToken()));
        // the same device gets its anonymous account back
        assertEquals(anonymous, UserManager.anonymousUser.getUserId());
        assertFalse(AccountFlow.loggedIn());

        // Second half: a logged-in account whose session is forgotten is sent to the login screen
        // by its next authorised call, here made from settings item 6, while the app still reports
        // it as logged in.
        backend().addEmailUser("ann@example.com", "Secret123");
        AccountFlow.logIn(main, "ann@example.com", "Secret123");
        backend().forgetSessions();
        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 6);
        AppDriver.next(LoginActivity.class);
        assertTrue(AccountFlow.loggedIn());
    }

    @Test
    public void aSessionThatCannotBeRefreshedSendsTheAccountToLoginAndDeletesNothing() {
        long id = backend().addEmailUser("ann@example.com", "Secret123");
        // Both lifetimes set to 0 make the tokens issued at login expired at once. Restoring them
        // before acting means only the login's tokens are bad, so the refresh itself is refused.
        backend().setAccessTokenTtl(0);
        backend().setRefreshTokenTtl(0);
        MainActivity main = AccountFlow.loginWithEmail("ann@example.com", "Secret123");
        backend().setAccessTokenTtl(7200);
        backend().setRefreshTokenTtl(3600);
        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 6);
        LogoffDialog logoff = AccountFlow.fragment(settings, "LogoffDialog", LogoffDialog.class);
        DialogLogoffBinding sheet = (DialogLogoffBinding) logoff.getBinding();
        AppDriver.idleUntil("the logoff notice", () -> sheet.tvContent.getText().length() > 0);
        sheet.cbAgreement.setChecked(true);
        click(sheet.tvConfirm);

        // 40011, the refresh answers 40012, the retry with an anonymous session answers 40010: login opens
        AppDriver.next(LoginActivity.class);
        // The account must survive: the log-off request ends at the login screen and deletes
        // nothing on the backend.
        assertNotNull(backend().state().user(id));
    }

    @Test
    public void googleSignInWithNoAccountToOfferKeepsTheLoginScreen() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        // Null id, email and name set up the stub to offer no account.
        GoogleCredentialProvider.chooseAccount(null, null, null);
        LoginActivity login = AccountFlow.openLogin();
        // The user count is taken before the click, so an equal count afterwards shows the failed
        // sign-in created no account.
        long accounts = backend().state().users().size();
        click(AccountFlow.fragment(login, "f0", LoginThirdFragment.class).getBinding().viewLoginGoogle);
        // idleUntil with a condition that is already true is used here for its idling, so the
        // click's work runs before the assertions.
        AppDriver.idleUntil("the sign-in attempt", () -> true);

        assertFalse(login.isFinishing());
        assertFalse(AccountFlow.loggedIn());
        assertEquals(accounts, backend().state().users().size());
    }

    /**
     * 100 coins put on the account before login make the log-off dialog show the coin notice and
     * its agreement box. Confirming unticked leaves the dialog, the settings screen and the
     * account in place; only the ticked confirm deletes the account.
     */
    @Test
    public void logOffWithCoinsLeftNeedsTheAgreementTicked() {
        long id = backend().addEmailUser("rich@example.com", "Secret123");
        backend().addCoins(id, 100);
        MainActivity main = AccountFlow.loginWithEmail("rich@example.com", "Secret123");
        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 6);
        LogoffDialog logoff = AccountFlow.fragment(settings, "LogoffDialog", LogoffDialog.class);
        DialogLogoffBinding sheet = (DialogLogoffBinding) logoff.getBinding();
        String notice = text(R.string.logoff_notice_coin);
        AppDriver.idleUntil("the coins notice", () -> notice.equals(sheet.tvContent.getText().toString()));
        assertEquals(View.VISIBLE, sheet.cbAgreement.getVisibility());

        click(sheet.tvConfirm);
        assertTrue(logoff.isAdded());
        assertFalse(settings.isFinishing());
        assertNotNull(backend().state().user(id));

        sheet.cbAgreement.setChecked(true);
        click(sheet.tvConfirm);
        AccountFlow.awaitFinished(settings);
        assertNull(backend().state().user(id));
    }
}
