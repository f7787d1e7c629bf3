/*
 * Checks how the app reacts to connectivity broadcasts. networkChanges sets the active network on
 * the shadow connectivity manager, sends the broadcast and drains the main looper, so receivers
 * and LiveData observers have run before each assertion. The app posts an enabled flag to
 * EventLiveDataHolder.events only when availability flips, and it skips the first broadcast after
 * registration. The first test shows that a returning network reloads the screen and drops its
 * loading dialog; the second records every flag that is posted.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.ui.ext.LoadingDialogHelperKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkInfo;

import ui.events.EventLiveDataHolder;

/** S3: the app's network receiver reloads the open screens when the network comes back. */
@RunWith(PlayletTestRunner.class)
public class NetworkReloadTest {

    @SuppressWarnings("deprecation")
    private static void networkChanges(boolean available) {
        ConnectivityManager cm = (ConnectivityManager) CommonDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // available picks a connected or a disconnected Wi-Fi info, with the matching isAvailable
        // argument.
        NetworkInfo info = available
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        // Set before the broadcast, since the receiver reads the active network when it handles
        // it.
        shadowOf(cm).setActiveNetworkInfo(info);
        broadcast();
    }

    /** The system's connectivity broadcast (the first one plays the sticky delivery at registration). */
    @SuppressWarnings("deprecation")
    private static void broadcast() {
        CommonDriver.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whenTheNetworkComesBackTheOpenScreenReloadsAndDropsItsLoadingState() {
        MainActivity main = CommonDriver.startedApp().get();
        // This consumes the skipped first delivery, so the changes below count as flips.
        broadcast();
        // A loading dialog is opened to show what the reload does to it.
        main.showLoadingDialog("Loading");
        assertTrue(LoadingDialogHelperKt.getLoadingDialog().isShowing());

        networkChanges(false);
        assertFalse(EventLiveDataHolder.events.getValue().getEnabled());
        // Losing the network leaves the dialog open.
        assertTrue(LoadingDialogHelperKt.getLoadingDialog().isShowing());

        networkChanges(true);
        assertTrue(EventLiveDataHolder.events.getValue().getEnabled());
        // Null, not merely hidden: the reload cleared the dialog reference.
        assertNull(LoadingDialogHelperKt.getLoadingDialog());
    }

    @Test
    public void theStickyFirstBroadcastIsSkippedAndOnlyAFlipIsPosted() {
        CommonDriver.startedApp();
        List<Boolean> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value set from here on.
        EventLiveDataHolder.events.observeForever(flag -> posted.add(flag.getEnabled()));

        networkChanges(false);
        // This first change is the skipped one, so nothing has been posted yet.
        assertNull(EventLiveDataHolder.events.getValue());

        networkChanges(false);
        networkChanges(false);
        networkChanges(true);
        networkChanges(true);
        // Of the five changes, the first was skipped; the repeated false and the repeated true
        // each posted once, giving [false, true].
        assertEquals(List.of(false, true), posted);
        assertNotNull(EventLiveDataHolder.events.getValue());
    }
}
