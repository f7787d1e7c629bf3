/*
 * Overrides the closing transition of the search activity.
 */
package androidx.compose.foundation.text.input.internal;

import com.md.playlet.feature.theater.activity.SearchActivity;

public final class SearchActivityTransitions {
    public static void overrideSearchTransition(SearchActivity searchActivity, int exitAnim) {
        // Type 1 targets the closing transition; 0 means no enter animation, and only exitAnim
        // plays.
        searchActivity.overrideActivityTransition(1, 0, exitAnim);
    }
}
