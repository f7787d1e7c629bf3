// Stand-in for DanmakuFlameMaster's DanmakuFactory (com.github.ctiao:DanmakuFlameMaster), which Maven Central
// does not serve: makes danmakus by type; only right-to-left scrolling ones are part of this stand-in.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class DanmakuFactory {
    /** Returns null for a type this stand-in does not draw. */
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        // The library's factory also builds left-to-right, fixed top, fixed bottom and special
        // danmakus.
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        BaseDanmaku danmaku = new R2LDanmaku();
        danmaku.flags = context.mGlobalFlagValues;
        return danmaku;
    }
}
