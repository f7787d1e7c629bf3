/*
 * Drives the app's push handling from token to routed screen. A new push token is delivered first
 * and must be stored in MmkvStore. Data messages carrying routeUrl and routeParams then become
 * notifications. Their tap intents are handed to the running MainActivity as new intents, and that
 * starts the routed screen. The first test follows a webview route into WebActivity, checks the
 * loaded URL, and reads the request headers the "playlet" JS bridge exposes to show that the token
 * travels with them. The second test checks which of video, message, foreign-scheme and title-less
 * messages post notifications and which taps start anything.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.common.WebActivity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.storage.MmkvStore;
import app.web.WebJsBridge;

/** S2: a push message opens its route; a new push token is stored and sent with requests. */
@RunWith(PlayletTestRunner.class)
public class PushRouteTest {

    /**
     * Path on the test backend, appended to its base URL so the intent extra and the WebView's
     * last loaded URL can be compared exactly.
     */
    private static final String PAGE = "/page/notice";

    @Test
    public void tappingAPushNotificationOpensItsWebPageAndTheNewTokenTravelsWithTheApp() {
        ActivityController<MainActivity> main = CommonDriver.startedApp();
        // The token is delivered before any message, so the header config read at the end already
        // carries it.
        CommonDriver.deliverPush(com.google.firebase.messaging.FcmStub.newTokenIntent("token-42"));
        assertEquals("token-42", MmkvStore.INSTANCE.getString("key_firebase_push_token"));

        String url = PlayletTestRunner.backend.baseUrl() + PAGE;
        // routeParams is a query-style string, and its url value is the full backend URL. The
        // webview route must pass it on unchanged as the key_url extra.
        CommonDriver.deliverMessage(Map.of("routeUrl", "com.md.playlet://app/webview", "routeParams", "url=" + url),
                "New episode", "Episode 2 is out");
        // Only one message is delivered after a fresh start, so the first notification is the one
        // just posted.
        Notification shown = CommonDriver.notifications().get(0);
        assertEquals("New episode", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Episode 2 is out", shown.extras.getString(Notification.EXTRA_TEXT));

        // The tap is replayed by handing the notification's tap intent to the already running
        // MainActivity as a new intent. The routed screen then shows up as the next started
        // activity.
        main.newIntent(CommonDriver.tapIntent(shown));
        Intent web = CommonDriver.nextStartedActivity();
        assertEquals("playlet.intent.action.common.web", web.getAction());
        assertEquals(url, web.getStringExtra("key_url"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The WebView is taken as the last child of the content root, so a view added after it
        // would break this lookup.
        android.webkit.WebView view = (android.webkit.WebView) page.getContentBinding().getRoot().getChildAt(
                page.getContentBinding().getRoot().getChildCount() - 1);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // the page reads the app's request headers through the bridge: they carry the new token
        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("playlet");
        // getConfig returns JSON whose "head" object holds request headers. The x-dj-glci value is
        // Base64 (NO_WRAP) of another JSON object, and its "pid" must equal the token stored
        // above.
        JsonObject config = JsonParser.parseString(bridge.getConfig()).getAsJsonObject();
        String glci = config.getAsJsonObject("head").get("x-dj-glci").getAsString();
        JsonObject common = JsonParser.parseString(
                new String(Base64.decode(glci, Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("token-42", common.get("pid").getAsString());
    }

    @Test
    public void videoAndMessageRoutesOpenTheirScreensAndForeignOrDataOnlyMessagesOpenNothing() {
        ActivityController<MainActivity> main = CommonDriver.startedApp();
        // video_id and chapter_id are parsed into the long extras key_id and key_id2, which are
        // checked at the end.
        CommonDriver.deliverMessage(Map.of("routeUrl", "com.md.playlet://app/video/view",
                "routeParams", "video_id=102&chapter_id=10203"), "Watch", "Series 102");
        CommonDriver.deliverMessage(Map.of("routeUrl", "com.md.playlet://app/comment/mypost",
                "routeParams", "message_id=7&type=2"), "Reply", "Someone replied");
        // The path is valid but the scheme is foreign. The message is still posted as a
        // notification, but tapping it must start nothing.
        CommonDriver.deliverMessage(Map.of("routeUrl", "other.app://app/webview",
                "routeParams", "url=http://127.0.0.1/x"), "Foreign", "Not ours");
        // Without a title or text, this message must not post a notification, which is why three
        // notifications are counted and not four.
        CommonDriver.deliverMessage(Map.of("routeUrl", "com.md.playlet://app/webview"), null, null);
        assertEquals(3, CommonDriver.notifications().size());

        Intent video = null;
        Intent message = null;
        // Notification order is not relied on. Each tap is matched to its route by the
        // notification's title, and the remaining one (the foreign route) must start no activity.
        for (Notification n : CommonDriver.notifications()) {
            main.newIntent(CommonDriver.tapIntent(n));
            Intent started = CommonDriver.nextStartedActivity();
            String title = n.extras.getString(Notification.EXTRA_TITLE);
            if (title.equals("Watch")) {
                video = started;
            } else if (title.equals("Reply")) {
                message = started;
            } else {
                assertNull(started);
            }
        }
        assertEquals("playlet.intent.action.theater.player", video.getAction());
        assertEquals("playlet.intent.action.message.detail", message.getAction());
        // Worked through: video_id=102 and chapter_id=10203 come back as longs 102 and 10203, and
        // message_id=7 and type=2 come back as long 7 and int 2.
        assertEquals(102L, video.getLongExtra("key_id", 0));
        assertEquals(10203L, video.getLongExtra("key_id2", 0));
        assertEquals(7L, message.getLongExtra("key_id", 0));
        assertEquals(2, message.getIntExtra("key_type", 0));
    }
}
