/*
 * Test helpers that drive the Mine tab and the screens it leads to. They sign in through the app's
 * login view model, follow clicks into started activities, find settings rows and list rows, and
 * play the system's part where Robolectric does not. Robolectric records activity starts instead
 * of performing them, so started resolves the recorded intent through the package manager and
 * builds the activity itself. Each helper waits on the main looper through AppDriver.idleUntil
 * before returning.
 */
package com.md.playlet.mine;


import com.md.playlet.AppDriver;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.feature.account.viewmodel.LoginViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.backend.BackendState;

/** Drives the Mine tab and the screens it opens. */
final class Mine {
    private Mine() {
    }

    /**
     * Signs in with a Google account through the app's own login code (LoginViewModel.thirdLogin,
     * the sign-in service's ID token) and returns the backend's user.
     */
    static BackendState.User login(String name) {
        // The backend user is looked up by this email at the end, so the same string goes into the
        // token's payload.
        String email = name.toLowerCase() + "@example.com";
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"g-" + name + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        // The token is three base64url parts joined by dots: a header, the payload with subject,
        // email and name, and a fixed last part.
        String idToken = b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        // A fresh LoginViewModel over the shared user repository runs the app's third-party login
        // with this token.
        new LoginViewModel(UserManager.getUserRepository()).thirdLogin(idToken);
        // Login completes asynchronously, and returning before UserManager reports it would leave
        // callers acting as a guest.
        AppDriver.idleUntil("the login", UserManager::isLoggedIn);
        return PlayletTestRunner.backend.state().userByEmail(email);
    }

    /**
     * Clicks a view and starts the activity its click asked for (Robolectric records the intent;
     * the host plays the system's part and creates the activity).
     */
    static <T extends android.app.Activity> T clickToOpen(android.view.View view, Class<T> type) {
        view.performClick();
        // The activity that recorded the start is found by unwrapping the view's context.
        return started(activityOf(view), type);
    }

    /** Starts the activity that from asked for last. */
    static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        // peek leaves the intent in place and get below removes it, so each call consumes exactly
        // one recorded start.
        AppDriver.idleUntil("an activity started", () -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // the system resolves the intent (explicit, or an action the manifest declares)
        android.content.pm.ResolveInfo target = from.getPackageManager().resolveActivity(intent, 0);
        // A start that resolves to nothing or to another activity fails here, instead of surfacing
        // later as a bad cast.
        if (target == null || !target.activityInfo.name.equals(type.getName())) {
            throw new AssertionError(intent + " does not open " + type.getSimpleName());
        }
        // setup drives the new activity through create, start, resume and visible with the
        // recorded intent.
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        // The condition holds as soon as it is checked, so this call only gives the new screen's
        // queued looper work a turn.
        AppDriver.idleUntil("the screen", () -> activity.getWindow().getDecorView().getWidth() >= 0);
        return activity;
    }

    static android.app.Activity activityOf(android.view.View view) {
        android.content.Context c = view.getContext();
        // Peels ContextWrapper layers until an Activity is reached; a context that is neither ends
        // the loop and makes the cast fail.
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (android.app.Activity) c;
    }

    /** Opens Settings from the Mine tab's more button. */
    static com.md.playlet.feature.account.activity.SettingsActivity openSettings(MainActivity activity) {
        return clickToOpen(AppStart.openMine(activity).getBinding().ivMoreAction, com.md.playlet.feature.account.activity.SettingsActivity.class);
    }

    /** The settings row whose title reads title. */
    static android.view.View settingsRow(com.md.playlet.feature.account.activity.SettingsActivity settings, String title) {
        androidx.recyclerview.widget.RecyclerView list = settings.getContentBinding().recyclerView;
        // The loop has no upper bound: a title that is absent ends only when row's wait for a
        // position past the list gives up.
        for (int i = 0; ; i++) {
            android.view.View row = row(list, i);
            if (AppDriver.visibleTexts(row).contains(title)) {
                return row;
            }
        }
    }

    /**
     * A content address for a file, as a picker app hands one out: the app's FileProvider from the
     * manifest (the host starts it; Robolectric starts no manifest providers).
     */
    static android.net.Uri shared(java.io.File file) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The authority must match the FileProvider the manifest declares, so that
        // resolveContentProvider returns its info with meta-data.
        String authority = app.getPackageName() + ".fileprovider";
        android.content.pm.ProviderInfo info = app.getPackageManager().resolveContentProvider(authority,
                android.content.pm.PackageManager.GET_META_DATA);
        // The provider is created with the manifest's info before a URI is handed out for the
        // file.
        org.robolectric.Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(info);
        return androidx.core.content.FileProvider.getUriForFile(app, authority, file);
    }

    /**
     * Plays the system's part once the app has set its locales (LocaleManager, API 33+), which
     * Robolectric only stores: the app's configuration takes those locales, or the system's when
     * the app follows the system, and each screen, none of which handles a locale change itself,
     * is relaunched and shown (Robolectric's relaunch leaves the new window out). Answers the
     * relaunched screens, in the order given.
     */
    static android.app.Activity[] applyAppLocales(android.app.Activity... screens) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Read back from LocaleManager, where the app stored them; an empty list means the app
        // follows the system.
        android.os.LocaleList appLocales = app.getSystemService(android.app.LocaleManager.class).getApplicationLocales();
        android.content.res.Configuration config = new android.content.res.Configuration(app.getResources().getConfiguration());
        config.setLocales(appLocales.isEmpty()
                ? android.content.res.Resources.getSystem().getConfiguration().getLocales() : appLocales);
        // Updating the application's resources makes the new locales reach what each relaunched
        // screen reads.
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        android.app.Activity[] relaunched = new android.app.Activity[screens.length];
        for (int i = 0; i < screens.length; i++) {
            // Robolectric's shadow keeps the controller that built each activity in a field named
            // controller, and reflection fetches it so that same controller can relaunch it.
            org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(
                    org.robolectric.shadow.api.Shadow.extract(screens[i]), "controller");
            // configurationChange relaunches the activity with the new config, and visible
            // attaches the new window so its views can be read.
            relaunched[i] = controller.configurationChange(config).visible().get();
        }
        // Lets the relaunched screens' queued work run before they are returned.
        AppDriver.idleUntil("the relaunched screens", () -> true);
        return relaunched;
    }

    /** The laid-out row view of the list at position. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The list is laid out at a fixed 1080 by 4000 pixels so that rows get views without a
        // real window; a position below that height gets no view from this layout.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        AppDriver.idleUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

}
