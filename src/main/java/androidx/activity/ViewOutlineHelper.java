/*
 * Unrelated static wrappers: setting a job's required network, choosing the short-edges cutout
 * mode, and setting or clearing a view's spot shadow color.
 */
package androidx.activity;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewOutlineHelper {
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest){
        builder.setRequiredNetwork(networkRequest);
    }

    // 1 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams){
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setOutlineSpotShadowColor(int i, View view){
        view.setOutlineSpotShadowColor(i);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar){
        // Passes 0, a fully transparent ARGB color, instead of a value chosen by the caller.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

}
