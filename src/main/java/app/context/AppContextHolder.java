/*
 * Keeps a reference to the Hilt application object for later use.
 */
package app.context;

import com.md.playlet.Hilt_App;

public final class AppContextHolder {
    public final Hilt_App app;

    public AppContextHolder(Hilt_App hiltApp) {
        this.app = hiltApp;
    }
}
