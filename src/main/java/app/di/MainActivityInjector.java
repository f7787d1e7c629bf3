/*
 * Lets a generated component inject dependencies into a MainActivity.
 */
package app.di;

import com.md.playlet.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
