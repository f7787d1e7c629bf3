// Stand-in for DanmakuFlameMaster's IDanmakuView (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: the view side of the danmaku player, with the listener told when a shown danmaku is tapped.
package master.flame.danmaku.controller;

public interface IDanmakuView {
    interface OnDanmakuClickListener {
        /**
         * This stub takes no arguments and returns nothing; the real listener gets the tapped
         * danmakus and returns a boolean.
         */
        void onDanmakuClick();
    }
}
