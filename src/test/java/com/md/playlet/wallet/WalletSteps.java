/*
 * Shared steps for the wallet tests. startSignedIn performs a Google sign-in through the app's own
 * UserRepository, blocking on its suspend calls with await, and userId reads the account it left
 * in UserManager. The other steps open pages the app starts (the player, or just the resolved
 * class of the next intent) and handle RecyclerView rows. The row helpers only see rows that are
 * laid out, which is why awaitRows also waits for children. idleFor advances the paused main
 * looper and real time together, so answers from the backend threads can arrive and be handled.
 */
package com.md.playlet.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.core.data.repository.UserRepository;
import com.md.playlet.core.network.ApiResponse;
import com.md.playlet.feature.theater.activity.PlayerActivity;
import com.md.playlet.feature.theater.adapter.viewholder.RecommendMediaHolder;
import com.md.playlet.feature.theater.fragment.RecommendFragment;

import org.robolectric.RuntimeEnvironment;

import app.entry.EntryPointLocator;
import app.model.GiftInfo;
import app.model.ThirdLoginReq;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** Steps of the wallet tests: a signed-in start, the Mine tab, the pages the app opens, list rows. */
final class WalletSteps {
    private WalletSteps() {
    }

    /** Runs one of the app's suspend calls to its end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            // runBlocking's block gets the continuation as its second argument, and that
            // continuation is passed on as the suspend function's last parameter. The raw cast
            // only bridges the generic types, and the value the call finally returns becomes
            // await's result.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, next) -> call.invoke((Continuation) next));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException to Java callers; turning it into an
            // AssertionError fails the test without forcing every step to declare it.
            throw new AssertionError(e);
        }
    }

    /**
     * The app's start (consent, tabs), then a Google sign-in as the login page does it: the
     * app's own sign-in call and the saved session.
     */
    static MainActivity startSignedIn(String googleId) {
        MainActivity activity = AppStart.toTabs();
        Application app = RuntimeEnvironment.getApplication();
        // The repository is taken from the app's dependency graph, so sign-in uses the same
        // service and storage as the login page.
        UserRepository users = EntryPointLocator.findEntryPoint(app, di.AppComponent.class).getUserRepository();
        // Each Google id yields its own backend account, so tests with different ids never share
        // coins or records.
        ApiResponse<GiftInfo> session = await(next -> users.getService().thirdLogin(new ThirdLoginReq(googleId), next));
        assertNotNull("signed in", session.getResponseData());
        // Saving needs the session that the sign-in call returned, so it must come second; the
        // null argument is passed as it stands.
        await(next -> users.saveUserData(session.getResponseData(), null, next));
        // The session is saved asynchronously from the app's point of view, so the wait lasts
        // until UserManager reports a signed-in user.
        AppDriver.idleUntil("the signed-in user", UserManager.Companion::isLoggedIn);
        return activity;
    }

    static long userId() {
        // Only meaningful after startSignedIn; it reads whichever user UserManager currently
        // holds.
        return UserManager.currentUser.getUserId();
    }

    /** From the for-you feed's first page (series 101), "view all episodes": the player of that series. */
    static PlayerActivity openPlayer(MainActivity main) {
        // The feed fragment, its adapter and the holder of page 0 all have to exist before
        // tvViewAll can be clicked.
        AppDriver.idleUntil("the for-you feed", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("f0");
            return f instanceof RecommendFragment && ((RecommendFragment) f).getMediaAdapter() != null
                    && ((RecommendFragment) f).getMediaAdapter().getHolders().get(0) != null;
        });
        RecommendFragment feed = (RecommendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        RecommendMediaHolder page = feed.getMediaAdapter().getHolders().get(0);
        page.getBinding().videoPlayer.getBinding().tvViewAll.performClick();
        // peek leaves the intent in the queue for AppDriver.next; waiting here makes sure the
        // click has actually started the player first.
        AppDriver.idleUntil("the player's start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        // Returns only when the series detail and at least one episode have loaded, so callers can
        // use the episode list at once.
        AppDriver.idleUntil("the series' episodes", () -> player.getViewModel().getDetail().getValue() != null
                && player.getMAdapter().getItemCount() > 0);
        return player;
    }

    /** The class of the next page the app started, as the system resolves its intent (not created). */
    static String nextPageName() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees a
        // different start; with none started, the assertNotNull below fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("a started page", intent);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // An intent that no declared activity matches falls back to its toString, so the caller's
        // equality check fails with a readable message.
        return info == null ? intent.toString() : info.activityInfo.name;
    }

    /** Waits until the list shows at least n rows. */
    static void awaitRows(String what, RecyclerView list, int n) {
        // An item count alone doesn't mean rows are attached; the child check keeps getChildAt(0)
        // and findViewHolderForAdapterPosition from finding nothing.
        AppDriver.idleUntil(what, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n
                && list.getChildCount() > 0);
    }

    /** The position of the shown row with this text. */
    static int rowWith(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found; the
        // adapter position is returned, not the child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row at the position, as the user does. */
    static void tapRow(RecyclerView list, int position) {
        // A row that isn't laid out has no holder here and fails with its position in the message.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
    }

    /** Lets the given time pass on the main looper's clock and in real time (the backend keeps answering). */
    static void idleFor(long millis) {
        // Steps of 20 ms: real sleep lets the backend's threads answer, and the looper clock
        // advances by the same step so delayed main-thread work runs. 3_000 ms takes 150 steps; a
        // total that is not a multiple of 20 rounds up, e.g. 1_010 runs 51 steps, 1_020 ms.
        for (long t = 0; t < millis; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }
}
