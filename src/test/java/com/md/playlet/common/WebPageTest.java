/*
 * Opens WebActivity the way the app's screens do and inspects its WebView through Robolectric
 * shadows. Three tests cover loading and the title, the "playlet" JavaScript interface, and the
 * file chooser. The interface tests cover its clipboard, title-bar and close calls, and when it is
 * attached. The file-chooser test compares images with other types. openPage and webViewOf are
 * shared by all three tests. mainFrameRequest and chooserFor build just enough framework objects
 * to call the client callbacks directly, since Robolectric loads no real pages.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.common.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.web.WebJsBridge;

/** C1: a web page (action playlet.intent.action.common.web): the page, the JS bridge, the file chooser. */
@RunWith(PlayletTestRunner.class)
public class WebPageTest {

    /**
     * Relies on WebActivity adding the WebView as the last child of its content root; if a view is
     * added after it, this cast fails.
     */
    private static WebView webViewOf(WebActivity activity) {
        android.view.ViewGroup root = activity.getContentBinding().getRoot();
        return (WebView) root.getChildAt(root.getChildCount() - 1);
    }

    /** The app opens the page the way its screens do (Router.openWebPage) and the system starts it. */
    private static ActivityController<WebActivity> openPage(String url) {
        // The app must be started before Router.Navigator.openWebPage can record the intent.
        // Resolving that intent through the package manager checks the manifest routing to
        // WebActivity, not only the class.
        CommonDriver.startedApp();
        Router.Navigator.openWebPage(CommonDriver.app(), url);
        Intent intent = CommonDriver.nextStartedActivity();
        assertEquals(WebActivity.class.getName(),
                CommonDriver.app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(WebActivity.class, intent).setup();
    }

    @Test
    public void aWebPageLoadsShowsItsTitleAndAnswersThePageThroughTheBridge() {
        String url = PlayletTestRunner.backend.baseUrl() + "/page/privacy";
        WebActivity page = openPage(url).get();
        WebView view = webViewOf(page);
        // The WebView was asked to load exactly the URL passed to openWebPage.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // Robolectric fetches nothing, so the title callback is invoked by hand, as a real page
        // load would trigger it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Privacy policy");
        assertEquals("Privacy policy", page.getTitleBarLayout().getBinding().titleText.getText().toString());

        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("playlet");
        // copyToClipboard answers true and the same text reads back through getClipboard.
        assertTrue(bridge.copyToClipboard("invite-code-9"));
        assertEquals("invite-code-9", bridge.getClipboard());
        bridge.setTitleBarVisibility(false);
        // The main looper is idled before checking, so title-bar and close changes that are posted
        // to the main thread are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.getTitleBarLayout().getBinding().getRoot().getVisibility());
        bridge.closePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBridgeIsOnlyForPagesOfTheAppsOwnServerAndThePageReadsNoLocalFiles() {
        String own = PlayletTestRunner.backend.baseUrl() + "/page/event";
        WebView view = webViewOf(openPage(own).get());
        // File access is off in the WebView settings.
        assertFalse(view.getSettings().getAllowFileAccess());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false means WebActivity lets the WebView load the outside URL itself instead of handling
        // it.
        assertFalse(client.shouldOverrideUrlLoading(view, mainFrameRequest("https://elsewhere.example/offer")));
        // The interface is absent before any page starts and is added only once onPageStarted
        // reports a URL on the backend's base URL.
        assertNull(shadowOf(view).getJavascriptInterface("playlet"));
        client.onPageStarted(view, own, null);
        assertNotNull(shadowOf(view).getJavascriptInterface("playlet"));

        Router.Navigator.openWebPage(CommonDriver.app(), "https://elsewhere.example/offer");
        WebView outside = webViewOf(Robolectric.buildActivity(WebActivity.class, CommonDriver.nextStartedActivity()).setup().get());
        // A WebActivity opened directly on an outside URL never gets the interface.
        assertNull(shadowOf(outside).getJavascriptInterface("playlet"));
    }

    /**
     * Minimal main-frame GET with a user gesture, no redirect and no headers; only getUrl and
     * isForMainFrame carry the case under test.
     */
    private static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void theFileChooserPicksAnImageForThePageAndOtherTypesAreLeftToTheWebView() {
        WebActivity page = openPage(PlayletTestRunner.backend.baseUrl() + "/page/feedback").get();
        WebView view = webViewOf(page);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        List<Uri[]> chosen = new ArrayList<>();
        ValueCallback<Uri[]> callback = chosen::add;

        assertFalse(chrome.onShowFileChooser(view, callback, chooserFor("application/pdf")));
        assertTrue(chrome.onShowFileChooser(view, callback, chooserFor("image/*")));
        ShadowActivity shadow = shadowOf(page);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Delivering RESULT_OK with this content Uri must call the callback exactly once, with a
        // one-element array holding that Uri.
        Uri image = Uri.parse("content://media/external/images/media/12");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, chosen.size());
        assertEquals(image, chosen.get(0)[0]);
    }

    /**
     * Only getAcceptTypes varies between calls; the other answers are fixed as single-file open
     * mode, no capture, and no title or file-name hint.
     */
    private static WebChromeClient.FileChooserParams chooserFor(String type) {
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[] {type};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }
}
