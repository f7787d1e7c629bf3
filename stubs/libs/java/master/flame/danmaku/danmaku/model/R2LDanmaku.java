// Stand-in for DanmakuFlameMaster's R2LDanmaku (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: a danmaku that scrolls from the right edge to the left.
package master.flame.danmaku.danmaku.model;

public class R2LDanmaku extends BaseDanmaku {
    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
