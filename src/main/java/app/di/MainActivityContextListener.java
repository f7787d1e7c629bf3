/*
 * Performs the main activity's dependency injection the first time its context becomes available,
 * by asking the activity's generated component to inject it.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.md.playlet.Hilt_MainActivity;
import com.md.playlet.MainActivity;

/**
 * Injects the main activity once its context becomes available.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;
    public MainActivityContextListener(Hilt_MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback never injects twice, even if
        // the injection throws.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity(
                    ((MainActivity) activity));

        }
    }
}
