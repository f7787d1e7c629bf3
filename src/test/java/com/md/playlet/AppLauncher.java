/*
 * Runs the StartScreen class through JUnit from a plain main method and prints each failure's
 * stack trace.
 */
package com.md.playlet;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: runs StartScreen under Robolectric (see README). */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // An exit status of 0 on success and 1 on any failure lets a calling script check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
