package com.md.playlet.core.common.ext;

import com.md.playlet.feature.theater.activity.SearchActivity;

public final class ActivityExtKt {
   // Open transition: the given enter animation, no exit animation.
   public static void overrideExitAnimation(SearchActivity activity, int enterAnim) {
      activity.overridePendingTransition(0, enterAnim, 0);
   }
}
