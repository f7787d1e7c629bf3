/*
 * Account scenario steps that start the app, open the Mine tab and move through login, settings
 * and the block-puzzle captcha. start stores the main activity's controller in a static field that
 * backToMain reuses, so start has to run before backToMain in the same test. Each step waits
 * through AppDriver.idleUntil or the wrappers here (awaitToast, awaitFinished, fragment), and next
 * checks that each started screen is the expected one. backend() reads the runner's server, so
 * steps can ask it for data such as the puzzle's true position.
 */
package com.md.playlet.account;

import static com.md.playlet.AppDriver.click;
import static com.md.playlet.AppDriver.next;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.account.activity.SettingsActivity;
import com.md.playlet.feature.account.adapter.SettingsAdapter;
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog;
import com.md.playlet.feature.account.fragment.LoginFragment;
import com.md.playlet.feature.account.fragment.LoginThirdFragment;
import com.md.playlet.feature.account.widget.DragImageView;
import com.md.playlet.feature.account.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The account screens as a user goes through them, from the app's start. */
final class AccountFlow {
    private AccountFlow() {
    }

    static BackendServer backend() {
        return PlayletTestRunner.backend;
    }

    private static ActivityController<MainActivity> mainController;

    /** The main screen comes back to the front (the screens above it have closed). */
    static MainActivity backToMain() {
        // Pausing and then resuming replays the main screen's return to the front, so its resume
        // work runs again.
        mainController.pause().resume();
        // One idle pass lets that resume work run before the activity is returned.
        AppDriver.idleUntil("the main screen", () -> true);
        return mainController.get();
    }

    /** App start: consent agreed, the four tabs shown. */
    static MainActivity start() {
        AppStart.startProcess();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        AppStart.agreeToPrivacyPolicy(main);
        AppStart.awaitTabs(main);
        return main;
    }

    /** From the start to the login screen: Mine tab, then its login text. */
    static LoginActivity openLogin() {
        MineFragment mine = AppStart.openMine(start());
        click(mine.getBinding().tvLogin);
        // next fails unless the tap started LoginActivity.
        return next(LoginActivity.class);
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by another one before
        // the check is missed.
        AppDriver.idleUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean loggedIn() {
        return UserManager.isLoggedIn();
    }

    static void awaitFinished(FragmentActivity activity) {
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        AppDriver.idleUntil(activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, String tag, Class<T> type) {
        AppDriver.idleUntil(tag + " " + type.getSimpleName(), () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The fragment must have both the type and its view, so the caller can read its
            // binding at once.
            return type.isInstance(f) && f.getView() != null;
        });
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** The login screen's email page (page 1), reached from the Google page's other button. */
    static LoginFragment emailPage(LoginActivity login) {
        LoginThirdFragment google = fragment(login, "f0", LoginThirdFragment.class);
        // The Google page's other login button, viewLoginSeal, moves the pager to page 1.
        click(google.getBinding().viewLoginSeal);
        AppDriver.idleUntil("the email page", () -> login.getBindingLazy().getValue().viewPager.getCurrentItem() == 1);
        // Page 1's fragment is tagged f1 and is found once the pager has moved to it.
        return fragment(login, "f1", LoginFragment.class);
    }

    static void fillLogin(LoginFragment page, String email, String password, boolean agree) {
        page.getBinding().etAccount.setText(email);
        page.getBinding().etPasswordLayout.getEditText().setText(password);
        // With agree false the agreement box is left unticked, for a login the screen should
        // refuse.
        page.getBinding().cbAgreement.setChecked(agree);
    }

    /** From the start to a logged-in email account; answers the main screen. */
    static MainActivity loginWithEmail(String email, String password) {
        return logIn(start(), email, password);
    }

    /** Logs in from the Mine tab of a started app. */
    static MainActivity logIn(MainActivity main, String email, String password) {
        MineFragment mine = AppStart.openMine(main);
        click(mine.getBinding().tvLogin);
        LoginActivity login = next(LoginActivity.class);
        LoginFragment page = emailPage(login);
        fillLogin(page, email, password, true);
        click(page.getBinding().tvLogin);
        // The wait covers both the login screen closing and the user manager reporting a login, in
        // that order.
        awaitFinished(login);
        AppDriver.idleUntil("the logged-in user", AccountFlow::loggedIn);
        // Returns the main activity it was given, which stayed under the login screen.
        return main;
    }

    /** Settings, from the Mine tab's more button. */
    static SettingsActivity openSettings(MainActivity main) {
        click(AppStart.openMine(main).getBinding().ivMoreAction);
        // next fails unless the button opened SettingsActivity.
        return next(SettingsActivity.class);
    }

    /** Clicks the settings item with the given id (SettingsItem.id). */
    static void clickSettingsItem(SettingsActivity settings, int id) {
        SettingsAdapter adapter = (SettingsAdapter) settings.getContentBinding().recyclerView.getAdapter();
        // Items are matched by id, not by position, once the list has any items at all.
        AppDriver.idleUntil("the settings items", () -> adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == id) {
                RecyclerView list = settings.getContentBinding().recyclerView;
                // Scrolling first makes the list bind the row, so its view holder exists before
                // the click.
                list.scrollToPosition(i);
                // A final copy of i for the lambda.
                final int at = i;
                AppDriver.idleUntil("settings item " + id, () -> list.findViewHolderForAdapterPosition(at) != null);
                click(list.findViewHolderForAdapterPosition(at).itemView);
                return;
            }
        }
        // Reached only when no item has the id.
        throw new AssertionError("no settings item " + id);
    }

    /** The block-puzzle dialog shown by host: waits for the backend's images, then drags the piece to dx captcha pixels. */
    static BlockPuzzleDialog dragPuzzle(FragmentActivity host, java.util.function.IntUnaryOperator where) {
        // The dialog is looked up by the tag BlockPuzzleDialog in host's fragment manager.
        AppDriver.idleUntil("the puzzle dialog", () -> host.getSupportFragmentManager().findFragmentByTag("BlockPuzzleDialog") != null);
        BlockPuzzleDialog dialog = (BlockPuzzleDialog) host.getSupportFragmentManager().findFragmentByTag("BlockPuzzleDialog");
        DragImageView drag = dialog.getBinding().dragView;
        // Waits for the captcha data, the drag view shown and the cover image measured, since the
        // math below uses the measured widths.
        AppDriver.idleUntil("the puzzle images", () -> dialog.getViewModel().getCaptchaData().getValue() != null
                && drag.getVisibility() == View.VISIBLE && drag.getBinding().ivCover.getMeasuredWidth() > 0);
        String token = dialog.getViewModel().getCaptchaData().getValue().getToken();
        // The backend answers the piece's true x for the token, and where maps that x: the
        // identity gives the solving drag, and an offset gives a drag that misses.
        int x = where.applyAsInt(backend().captchaX(token));
        SeekBar bar = drag.getBinding().seekbar;
        int cover = drag.getBinding().ivCover.getMeasuredWidth();
        // travel is how far the piece can move over the cover: the cover's width less the piece's.
        int travel = cover - drag.getBinding().ivBlock.getMeasuredWidth();
        // the piece's x in the backend's 310 px wide picture, as a seek bar position
        int progress = (int) Math.round((double) x * cover / 310 * bar.getMax() / travel);
        // The listener's start and stop calls are made directly around setProgress, in the order a
        // finger drag produces them.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        drag.onStopTrackingTouch(bar);
        return dialog;
    }
}
