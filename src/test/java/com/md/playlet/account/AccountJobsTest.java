/*
 * Drives each account job end to end under Robolectric. Each test starts the app, goes through the
 * login, register, reset, bind-email or settings screens by setting field text and clicking views,
 * then checks both UserManager's static currentUser or anonymousUser and the records of the
 * backend stub that backend() returns. AccountFlow and AppDriver supply the shared steps: opening
 * screens, returning the activity a click started, awaiting a finishing activity, and polling a
 * condition with idleUntil. Tests seed the backend first (users, token lifetimes), act, then wait
 * on a condition before asserting, because screens, sessions and dialogs arrive asynchronously.
 */
package com.md.playlet.account;

import static com.md.playlet.account.AccountFlow.backend;
import static com.md.playlet.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.activity.AccountInfoActivity;
import com.md.playlet.feature.account.activity.BindEmailActivity;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.account.activity.ModifyPasswordActivity;
import com.md.playlet.feature.account.activity.RegisterActivity;
import com.md.playlet.feature.account.activity.ResetPasswordActivity;
import com.md.playlet.feature.account.activity.SettingsActivity;
import com.md.playlet.feature.account.activity.VerifyEmailActivity;
import com.md.playlet.feature.account.databinding.DialogBindEmailRewardBinding;
import com.md.playlet.feature.account.databinding.DialogLogoffBinding;
import com.md.playlet.feature.account.dialog.BindEmailRewardDialog;
import com.md.playlet.feature.account.dialog.LogoffDialog;
import com.md.playlet.feature.account.fragment.LoginFragment;
import com.md.playlet.feature.account.fragment.LoginThirdFragment;
import com.md.playlet.feature.account.fragment.MineFragment;
import com.md.playlet.feature.common.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import stubs.backend.BackendState;
import stubs.signin.GoogleCredentialProvider;

import com.md.playlet.PlayletTestRunner;

/** The account jobs, each from the app's start through the path the code defines. */
@RunWith(PlayletTestRunner.class)
public class AccountJobsTest {

    /**
     * The login screen's pager holds the Google page at position 0, found by the "f0" tag
     * ViewPager2's fragment adapter gives its pages. The email page shows the login button and the
     * register text. Back from the email page must return the pager to page 0 rather than close
     * the screen.
     */
    @Test
    public void a1_loginOpensFromMineOnTheGooglePageAndSwitchesToTheEmailPage() {
        LoginActivity login = AccountFlow.openLogin();
        LoginThirdFragment google = AccountFlow.fragment(login, "f0", LoginThirdFragment.class);
        assertEquals(0, login.getBindingLazy().getValue().viewPager.getCurrentItem());
        assertTrue(AppDriver.visibleTexts(google.requireView()).contains(google.getString(com.md.playlet.feature.account.R.string.login_by_google)));

        LoginFragment email = AccountFlow.emailPage(login);
        assertEquals(View.VISIBLE, email.getBinding().tvLogin.getVisibility());
        assertTrue(AppDriver.visibleTexts(email.requireView()).contains(email.getString(com.md.playlet.feature.account.R.string.register)));

        // Back is expected to move the pager, not finish the activity; the wait and the
        // isFinishing check that follow confirm both.
        login.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleUntil("back to the Google page", () -> login.getBindingLazy().getValue().viewPager.getCurrentItem() == 0);
        assertFalse(login.isFinishing());
    }

    /**
     * addEmailUser returns the new account's id on the backend stub, and that id must be the one
     * UserManager holds after the email login.
     */
    @Test
    public void a2_emailLoginLogsTheAccountInAndClosesTheScreen() {
        long id = backend().addEmailUser("ann@example.com", "Secret123");
        AccountFlow.loginWithEmail("ann@example.com", "Secret123");
        assertEquals(id, UserManager.currentUser.getUserId());
        MineFragment mine = AppStart.openMine(AccountFlow.backToMain());
        AppDriver.idleUntil("the account's name on Mine", () -> "ann".equals(mine.getBinding().tvLogin.getText().toString()));
        assertEquals("ann@example.com", UserManager.currentUser.getEmail());
    }

    /**
     * Google sign-in through the stubbed credential provider: the backend must record the account
     * with loginType 2 and with the email and name of the account chosen in the stub.
     */
    @Test
    public void a3_googleSignInLogsInWithTheChosenAccount() {
        // Both stubs are set before openLogin, so the login screen and its Google page are built
        // with the platform credential service already marked unavailable and the stub account
        // already chosen.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        GoogleCredentialProvider.chooseAccount("g-1001", "gina@example.com", "Gina");
        LoginActivity login = AccountFlow.openLogin();
        LoginThirdFragment google = AccountFlow.fragment(login, "f0", LoginThirdFragment.class);
        click(google.getBinding().viewLoginGoogle);
        // The test treats the screen closing and the session arriving as separate events: it
        // awaits the finish first, then polls loggedIn.
        AccountFlow.awaitFinished(login);
        AppDriver.idleUntil("the Google user", AccountFlow::loggedIn);

        // The backend user is looked up by the id the app now holds, so the checks tie the app's
        // session to the stored account.
        BackendState.User user = backend().state().user(UserManager.currentUser.getUserId());
        assertEquals(2, user.loginType);
        assertEquals("gina@example.com", user.email);
        assertEquals("Gina", user.nickName);
    }

    /**
     * Full registration with an invite: the inviter's numeric id is typed as the invite code, the
     * form passes the block puzzle, the email code is entered, and the new account must hold 100
     * gift coins on the backend and see the gift text on the main screen.
     */
    @Test
    public void a4_a8_registerPassesThePuzzleAndTheEmailCodeAndGetsTheInviteGift() {
        long inviter = backend().addEmailUser("host@example.com", "Secret123");
        LoginActivity login = AccountFlow.openLogin();
        click(AccountFlow.emailPage(login).getBinding().tvRegister);
        RegisterActivity register = AppDriver.next(RegisterActivity.class);
        register.getContentBinding().etAccount.setText("newbie@example.com");
        register.getContentBinding().etPasswordLayout.getEditText().setText("Fresh2024");
        register.getContentBinding().etPasswordLayout2.getEditText().setText("Fresh2024");
        register.getContentBinding().etInviteCode.setText(String.valueOf(inviter));
        register.getContentBinding().cbAgreement.setChecked(true);
        click(register.getContentBinding().tvConfirm);

        // x -> x is the drop function every passing puzzle in these tests uses. The dialog counts
        // as done once it has no dialog or is no longer added, which covers both ways it can be
        // dismissed.
        DialogFragment puzzle = AccountFlow.dragPuzzle(register, x -> x);
        AppDriver.idleUntil("the puzzle to pass", () -> puzzle.getDialog() == null || !puzzle.isAdded());
        VerifyEmailActivity verify = AppDriver.next(VerifyEmailActivity.class);
        // key_type is the extra the verify screen is started with. Registration passes 0, reset 1
        // and bind email 2 in these tests; -1 is only the test's default for a missing extra.
        assertEquals(0, verify.getIntent().getIntExtra("key_type", -1));
        // The backend stub keeps the code it sent to each address, so the test types the real code
        // without reading any mail.
        String code = backend().emailCode("newbie@example.com");
        verify.getContentBinding().etCode.setText(code);
        click(verify.getContentBinding().tvDone);
        AccountFlow.awaitFinished(verify);
        AppDriver.idleUntil("the new user", AccountFlow::loggedIn);
        // the sign-in screens close and the new account's info opens over the main screen
        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());
        // The account info screen opens on top after registration; pressing back closes it so the
        // main screen beneath is what backToMain reaches.
        AccountInfoActivity info = AppDriver.next(AccountInfoActivity.class);
        info.getOnBackPressedDispatcher().onBackPressed();
        AccountFlow.awaitFinished(info);

        BackendState.User user = backend().state().userByEmail("newbie@example.com");
        assertEquals(user.userId, UserManager.currentUser.getUserId());
        // The invite gift lands on the new account: 100 coins, which the main screen must also
        // show as the text "Invite gift: 100 coins".
        assertEquals(100, user.giftCoins);
        MainActivity main = AccountFlow.backToMain();
        assertTrue(AppDriver.visibleTexts(main.getContentBinding().getRoot()).contains("Invite gift: 100 coins"));
    }

    /**
     * Password reset: the reset form passes the puzzle, the verify screen gets key_type 1, and the
     * correct code must change the stored password and close the reset screen. The app then asks
     * to log in through the login screen that is already open.
     */
    @Test
    public void a5_resetPasswordWithTheEmailCodeThenAsksToLogIn() {
        backend().addEmailUser("lost@example.com", "Old12345");
        LoginActivity login = AccountFlow.openLogin();
        click(AccountFlow.emailPage(login).getBinding().tvResetPassword);
        ResetPasswordActivity reset = AppDriver.next(ResetPasswordActivity.class);
        reset.getContentBinding().etAccount.setText("lost@example.com");
        reset.getContentBinding().etPasswordLayout.getEditText().setText("Found2024");
        reset.getContentBinding().etPasswordLayout2.getEditText().setText("Found2024");
        click(reset.getContentBinding().tvConfirm);

        AccountFlow.dragPuzzle(reset, x -> x);
        VerifyEmailActivity verify = AppDriver.next(VerifyEmailActivity.class);
        assertEquals(1, verify.getIntent().getIntExtra("key_type", -1));
        verify.getContentBinding().etCode.setText(backend().emailCode("lost@example.com"));
        click(verify.getContentBinding().tvDone);
        AccountFlow.awaitFinished(verify);

        // passwordMatches checks the password stored on the backend stub, so the reset is proven
        // on the server side and not only by the screens closing.
        assertTrue(backend().passwordMatches("lost@example.com", "Found2024"));
        assertTrue(reset.isFinishing());
        // the login prompt goes to the login screen still open below (single task), not to another one
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent the app started last off Robolectric's queue.
        // Resolving it through the package manager gives the manifest's ActivityInfo, whose
        // single-task launch mode means the intent goes to the LoginActivity already in the task.
        ActivityInfo again = app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), 0).activityInfo;
        assertEquals(LoginActivity.class.getName(), again.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, again.launchMode);
        // The login screen below stays alive, not finishing, because the prompt reuses it.
        assertFalse(login.isFinishing());
    }

    /**
     * Settings item 2 opens the password change. The confirm button must be enabled once the old
     * password and the two matching new ones are filled. After the change the backend must hold
     * the new password while the session survives.
     */
    @Test
    public void a6_changePasswordFromSettingsCallsTheChange() {
        backend().addEmailUser("cara@example.com", "First123");
        MainActivity main = AccountFlow.loginWithEmail("cara@example.com", "First123");
        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 2);
        ModifyPasswordActivity modify = AppDriver.next(ModifyPasswordActivity.class);
        modify.getContentBinding().etPasswordOld.getEditText().setText("First123");
        modify.getContentBinding().etPasswordLayout.getEditText().setText("Second123");
        modify.getContentBinding().etPasswordLayout2.getEditText().setText("Second123");
        assertTrue(modify.getContentBinding().tvConfirm.isEnabled());
        click(modify.getContentBinding().tvConfirm);
        AccountFlow.awaitFinished(modify);

        assertTrue(backend().passwordMatches("cara@example.com", "Second123"));
        assertTrue(AccountFlow.loggedIn());
    }

    /**
     * Bind email starts from the device's anonymous account without any login, which is why the
     * bind-email tip on Mine must be visible and why the bound email goes onto that account.
     */
    @Test
    public void a7_bindEmailFromMineShowsTheReward() {
        MainActivity main = AccountFlow.start();
        MineFragment mine = AppStart.openMine(main);
        AppDriver.idleUntil("the bind email tip", () -> mine.getBinding().tvBindEmail.getVisibility() == View.VISIBLE);
        click(mine.getBinding().tvBindEmail);
        BindEmailActivity bind = AppDriver.next(BindEmailActivity.class);
        bind.getContentBinding().etEmail.setText("device@example.com");
        click(bind.getContentBinding().confirmText);

        AccountFlow.dragPuzzle(bind, x -> x);
        VerifyEmailActivity verify = AppDriver.next(VerifyEmailActivity.class);
        // Binding opens the verify screen with key_type 2, set apart from registration (0) and
        // reset (1).
        assertEquals(2, verify.getIntent().getIntExtra("key_type", -1));
        verify.getContentBinding().etCode.setText(backend().emailCode("device@example.com"));
        click(verify.getContentBinding().tvDone);

        // The reward dialog is found on the verify screen's fragment manager by its tag. Its view
        // is created after the fragment itself, hence the second wait before reading its text.
        AppDriver.idleUntil("the reward dialog", () -> verify.getSupportFragmentManager()
                .findFragmentByTag("BindEmailRewardDialog") != null);
        BindEmailRewardDialog reward = (BindEmailRewardDialog) verify.getSupportFragmentManager()
                .findFragmentByTag("BindEmailRewardDialog");
        AppDriver.idleUntil("the reward text", () -> reward.getView() != null);
        assertTrue(((DialogBindEmailRewardBinding) reward.getBinding()).tvContent.getText().toString().contains("50 coins"));
        BackendState.User user = backend().state().userByEmail("device@example.com");
        // The bind gift is 50 coins on the backend, and loginType stays 0, the same type the
        // browse tests use to find the anonymous account.
        assertEquals(50, user.giftCoins);
        assertEquals(0, user.loginType);
        // Confirming the reward closes the verify and bind screens while the main screen stays
        // open.
        click(((DialogBindEmailRewardBinding) reward.getBinding()).tvConfirm);
        AccountFlow.awaitFinished(verify);
        assertTrue(bind.isFinishing());
        assertFalse(main.isFinishing());
    }

    /**
     * Sign-out goes through a CommonDialog question. Afterwards the account must still exist on
     * the backend, unlike log off in the next test, and Mine must show the un_login guest text.
     */
    @Test
    public void a12_logOutFromSettingsEndsTheSession() {
        long id = backend().addEmailUser("bye@example.com", "Secret123");
        MainActivity main = AccountFlow.loginWithEmail("bye@example.com", "Secret123");
        SettingsActivity settings = AccountFlow.openSettings(main);
        click(settings.getContentBinding().btnSignOut);
        // instanceof is false for null, so the wait ends only once a CommonDialog is present under
        // that tag.
        AppDriver.idleUntil("the sign-out question", () -> settings.getSupportFragmentManager()
                .findFragmentByTag("CommonDialog") instanceof CommonDialog);
        CommonDialog ask = (CommonDialog) settings.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        AppDriver.idleUntil("the question's view", () -> ask.getView() != null);
        click(ask.getBinding().confirm);
        AccountFlow.awaitFinished(settings);
        AppDriver.idleUntil("the logout", () -> !AccountFlow.loggedIn());

        assertTrue(backend().state().users().stream().anyMatch(u -> u.userId == id));
        MineFragment mine = AppStart.openMine(AccountFlow.backToMain());
        String guest = mine.getString(com.md.playlet.feature.account.R.string.un_login);
        AppDriver.idleUntil("the guest prompt on Mine", () -> guest.equals(mine.getBinding().tvLogin.getText().toString()));
        // After logout the app runs as an anonymous user whose id differs from that of the account
        // that signed out.
        assertNotEquals(id, UserManager.anonymousUser.getUserId());
    }

    /**
     * Settings item 6 opens the LogoffDialog. This account holds no coins, so confirm is clicked
     * without ticking the agreement, which the rules test with coins shows is needed only then.
     * The backend must then have deleted the account.
     */
    @Test
    public void a13_logOffFromSettingsDeletesTheAccount() {
        long id = backend().addEmailUser("gone@example.com", "Secret123");
        MainActivity main = AccountFlow.loginWithEmail("gone@example.com", "Secret123");
        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 6);
        LogoffDialog logoff = AccountFlow.fragment(settings, "LogoffDialog", LogoffDialog.class);
        DialogLogoffBinding sheet = (DialogLogoffBinding) logoff.getBinding();
        // The notice text is filled in after the dialog opens, so non-empty text marks the dialog
        // as loaded and ready for the confirm.
        AppDriver.idleUntil("the logoff notice", () -> sheet.tvContent.getText().length() > 0);
        click(sheet.tvConfirm);
        AccountFlow.awaitFinished(settings);
        AppDriver.idleUntil("the logoff", () -> !AccountFlow.loggedIn());

        assertNull(backend().state().user(id));
    }

    /**
     * An expired access token: the first authorised call after login must refresh the token and
     * repeat the call, so the app ends with a new token and still logged in.
     */
    @Test
    public void s4_anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        backend().addEmailUser("long@example.com", "Secret123");
        // A lifetime of 0 makes the token issued at login expired at once. Restoring 7200 before
        // the next call gives the refreshed token a real lifetime, so the retried call can
        // succeed.
        backend().setAccessTokenTtl(0);
        MainActivity main = AccountFlow.loginWithEmail("long@example.com", "Secret123");
        String expired = UserManager.currentUser.getAccessToken();
        backend().setAccessTokenTtl(7200);

        SettingsActivity settings = AccountFlow.openSettings(main);
        AccountFlow.clickSettingsItem(settings, 6);
        LogoffDialog logoff = AccountFlow.fragment(settings, "LogoffDialog", LogoffDialog.class);
        DialogLogoffBinding sheet = (DialogLogoffBinding) logoff.getBinding();
        // Loading the notice is the authorised call that meets the expired token. Its refresh
        // replaces UserManager's token, so the token must differ from the one saved above.
        AppDriver.idleUntil("the balance behind the notice", () -> sheet.tvContent.getText().length() > 0);

        assertNotEquals(expired, UserManager.currentUser.getAccessToken());
        assertTrue(AccountFlow.loggedIn());
    }
}
