/*
 * Test helpers that step the app forward under Robolectric until the screen reaches a given state.
 * Every wait goes through idleUntil, which runs the main looper, checks a condition, sleeps 10 ms
 * of real time and advances the looper clock 10 ms, and gives up after 20 seconds of real time.
 * next, shown and find locate what the app started or showed. The playing checks, tapOnScreen,
 * click and logIn act on it or read it, and visibleTexts and savePng record what the screen shows.
 * lastStarted is the one shared state, and each next call replaces it.
 */
package com.md.playlet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.viewmodel.LoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric: lets the main looper run while the backend answers. */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Runs the main looper until the condition holds; fails after the timeout. The clock moves in
     * steps of 10 ms, each after 10 ms of real time, so that the app's own threads (the player's
     * playback thread among them) keep up with it.
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock, so a condition that never holds
        // fails after 20 seconds however far the looper clock has moved.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling before the first check runs the work already due, so a condition that holds
            // at once returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that turns true in
            // the last round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure, since the method declares no
                // checked exception.
                throw new AssertionError(e);
            }
            // Moving the clock 10 ms runs the delayed tasks that fall due. A task posted with a
            // 500 ms delay needs about 50 rounds, at least half a second of real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** The controller of the activity that next() started last. */
    public static ActivityController<? extends Activity> lastStarted;

    /** The activity the app started last, resolved as the system would (implicit actions too), created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // Waits until the shadow application has recorded a start; peek leaves that start queued.
        idleUntil("an activity start", () -> shadowOf(app).peekNextStartedActivity() != null);
        // Taking the intent removes it from the queue, so the following next call sees the start
        // after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // resolveActivity maps an implicit intent to the manifest activity the system would
        // choose, so the check below also covers starts made by action.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // A start that resolves to nothing or to another activity fails with the intent and the
        // resolved name, so a test never drives the wrong screen.
        if (info == null || !type.getName().equals(info.activityInfo.name)) {
            throw new AssertionError("started " + intent + " -> " + (info == null ? null : info.activityInfo.name));
        }
        // setup takes the new activity through create, start, resume and visible with the app's
        // own intent. The controller is kept so a test can move its lifecycle later.
        lastStarted = Robolectric.buildActivity(type, intent).setup();
        return type.cast(lastStarted.get());
    }

    /** Waits until the activity shows a fragment of the type (a dialog or sheet, nested ones too) with its view. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // A fragment counts only once it has its view, so the caller can use its widgets at once.
        idleUntil(type.getSimpleName(), () -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The fragment of the type with its view, in the manager or a fragment's child managers, or null. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Searches depth first in manager order: a fragment's own children are searched before its
        // later siblings.
        for (Fragment f : fm.getFragments()) {
            // A fragment of the type that has no view yet is passed over, but its children are
            // still searched.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // Child managers are read only for added fragments, so a detached fragment's children
            // are not searched.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Whether the feed shows its page at position and that page's player plays. */
    public static boolean feedPagePlaying(com.md.playlet.feature.theater.fragment.RecommendFragment feed, int position) {
        // The holder at position may be null for a page not bound yet, and the check below treats
        // that as not playing.
        com.md.playlet.feature.theater.adapter.viewholder.RecommendMediaHolder page = feed.getMediaAdapter().getHolders().get(position);
        // The current-item test comes first, and the null checks guard the player calls, so a
        // missing page or player answers false instead of throwing.
        return ((com.md.playlet.core.ui.databinding.LayoutViewpagerBinding) feed.getContentBinding()).viewPager.getCurrentItem() == position
                && page != null && page.getPlayer() != null && page.getPlayer().isPlaying();
    }

    /** Whether the series player shows its episode page at position and that page's player plays. */
    public static boolean episodePagePlaying(com.md.playlet.feature.theater.activity.PlayerActivity player, int position) {
        // Works as feedPagePlaying does, over the holders the series player has attached, so a
        // page that isn't attached answers false.
        com.md.playlet.feature.theater.adapter.viewholder.DetailMediaHolder page = player.getMAdapter().getAttachedHolders().get(position);
        return player.getContentBinding().viewPager.getCurrentItem() == position
                && page != null && page.getPlayer() != null && page.getPlayer().isPlaying();
    }

    /** Taps the view as a user can: once the whole of it lies on the screen, inside its window. */
    public static void tapOnScreen(View view) {
        // The rect is refilled by each check and reused across rounds.
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect answers false for a view with nothing on screen, and equal width
        // and height mean nothing is clipped. A 200 px tall view with only 150 px in the window
        // keeps the wait going.
        idleUntil(view + " wholly on the screen", () -> view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.height() == view.getHeight() && shown.width() == view.getWidth());
        click(view);
    }

    public static void click(View view) {
        // performClick runs the click listener at once, without a touch event.
        view.performClick();
        // The always-true condition makes exactly one idle pass, which runs what the click posted
        // to the main looper before returning.
        idleUntil("the click's work", () -> true);
    }

    /** Signs in with Google the way the login screen does (its view model); answers the user id. */
    public static long logIn(FragmentActivity activity, String googleId) {
        // The provider scoped to the activity returns the view model the screen already holds, if
        // it made one, so the login runs as if the screen sent it.
        new ViewModelProvider(activity).get(LoginViewModel.class).thirdLogin(googleId);
        // Waits for the logged-in state, then reads the user id the login stored.
        idleUntil("the login", UserManager::isLoggedIn);
        return UserManager.currentUser.getUserId();
    }

    /**
     * Plays the system's part at the end of the splash screen: the system hands the splash view
     * over to the activity's exit listener once its first frame is drawn. Robolectric's splash
     * screen drops that listener, so the host calls MainActivity's listener (v_2) itself.
     */
    public static void finishSystemSplash(MainActivity activity) {
        try {
            // The builder is found by name and built by reflection; any missing class, constructor
            // or method ends the test with an AssertionError.
            Class<?> builder = Class.forName("android.window.SplashScreenView$Builder");
            Object view = builder.getMethod("build").invoke(
                    builder.getConstructor(android.content.Context.class).newInstance(activity));
            // The splash view is wrapped as the splash screen library hands it to an exit
            // listener.
            new androidx.media3.common.v_2(activity).onSplashScreenExit(
                    new androidx.core.splashscreen.SplashScreenViewProvider((android.window.SplashScreenView) view, activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // One idle pass runs the work the listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE cuts off its whole subtree; alpha and clipping are not looked
        // at.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views are read in pre-order, so a TextView's own text comes before anything nested under
        // it, and empty texts are skipped.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws root into a PNG file (needs Robolectric's native graphics). */
    public static void savePng(View root, String path) throws IOException {
        // root must be laid out first, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so quality 100 has no effect; try-with-resources closes the file
            // even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
