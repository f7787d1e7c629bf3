/*
 * Gives the browse tests their way in. It starts the app process, builds MainActivity, accepts the
 * privacy consent and selects a bottom-navigation tab, keeping the activity's controller in the
 * static main so a later login can pause and resume it. Other helpers find pager pages by
 * ViewPager2's "f" + id tag, read the intent the app started last, log in through the email page,
 * and click views and list rows with a pause between taps. The helpers wait with
 * AppDriver.idleUntil, so they return only once the screen or view they need exists.
 */
package com.md.playlet.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.activity.LoginActivity;
import com.md.playlet.feature.account.fragment.LoginFragment;
import com.md.playlet.feature.account.fragment.LoginThirdFragment;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The browse jobs' way in: the app's start, then a main tab; and the screens the app starts from there. */
final class Browse {
    private Browse() {
    }

    /**
     * Controller of the MainActivity built by the last openTab; logIn needs openTab to have set
     * it.
     */
    static ActivityController<MainActivity> main;

    /** Starts the app, agrees to the consent, and selects the main tab at index (its fragment "f" + index). */
    static MainActivity openTab(int index) {
        AppStart.startProcess();
        // the user's finger is on the screen: the device is in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // consent and tab steps act on a live screen.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        AppStart.agreeToPrivacyPolicy(activity);
        AppStart.awaitTabs(activity);
        // The tab is chosen through the navigation menu's item at index. The wait holds until the
        // pager shows that page and fragment "f" + index has a view; for index 2 that is "f2".
        android.view.Menu menu = activity.getContentBinding().navigationView.getMenu();
        activity.getContentBinding().navigationView.setSelectedItemId(menu.getItem(index).getItemId());
        AppDriver.idleUntil("main tab " + index, () -> activity.getContentBinding().viewPager.getCurrentItem() == index
                && tab(activity, index) != null && tab(activity, index).getView() != null);
        return activity;
    }

    /**
     * Returns null until the pager has created that tab's fragment. The cast is unchecked, so a
     * wrong T fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity activity, int index) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** The pager page "f" + id of a fragment host, once its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(androidx.fragment.app.FragmentManager fm, long id) {
        AppDriver.idleUntil("page f" + id, () -> fm.findFragmentByTag("f" + id) != null
                && fm.findFragmentByTag("f" + id).getView() != null);
        return (T) fm.findFragmentByTag("f" + id);
    }

    /** Where the activity the app started last resolves to, as the system would resolve it. */
    static ResolveInfo nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity looks without consuming, so the wait does not lose the intent;
        // getNextStartedActivity then takes it off the queue.
        AppDriver.idleUntil("an activity start", () -> shadowOf(app).peekNextStartedActivity() != null);
        ResolveInfo info = app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), 0);
        if (info == null) {
            throw new AssertionError("nothing resolves the started intent");
        }
        return info;
    }

    /** Logs in with email on the login screen the app opened, and comes back to the main screen. */
    static void logIn(LoginActivity login, String email, String password) {
        // Page 0 is the Google page; its viewLoginSeal view moves the pager to page 1, the email
        // form.
        LoginThirdFragment google = page(login.getSupportFragmentManager(), 0);
        click(google.getBinding().viewLoginSeal);
        LoginFragment page = page(login.getSupportFragmentManager(), 1);
        page.getBinding().etAccount.setText(email);
        page.getBinding().etPasswordLayout.getEditText().setText(password);
        page.getBinding().cbAgreement.setChecked(true);
        click(page.getBinding().tvLogin);
        // The login counts as done only when the login screen is finishing and UserManager reports
        // a logged-in user.
        AppDriver.idleUntil("the logged-in user", () -> login.isFinishing() && UserManager.isLoggedIn());
        // Pausing and resuming the kept controller gives the main screen the onResume it gets when
        // a screen above it closes.
        main.pause().resume();
        AppDriver.idleUntil("the main screen", () -> true);
    }

    /**
     * Wall-clock time of the last click; it starts at 0, so the first click never sleeps.
     */
    private static long lastClick;

    static void click(View view) {
        // a user's taps lie further apart than the app's click throttle (500 ms of the wall clock)
        long wait = lastClick + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        AppDriver.click(view);
    }

    /** Clicks the row at position of a list, as a tap does. */
    static void clickRow(RecyclerView list, int position) {
        clickRow(list, position, View.NO_ID);
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels first, because
     * findViewHolderForAdapterPosition finds only rows the layout has bound. A row beyond that
     * height, or position -1, gives no holder and the AssertionError.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        // View.NO_ID means the row itself; any other id targets the view with that id inside the
        // row.
        click(id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id));
    }

    /** Clicks the view with the given id in the row at position. */
    static void clickInRow(RecyclerView list, int position, int id) {
        clickRow(list, position, id);
    }

    static List<String> texts(View root) {
        return AppDriver.visibleTexts(root);
    }

    static List<String> texts(FragmentActivity activity) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }
}
