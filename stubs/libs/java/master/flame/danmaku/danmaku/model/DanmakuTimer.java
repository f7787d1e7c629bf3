// Stand-in for DanmakuFlameMaster's DanmakuTimer (com.github.ctiao:DanmakuFlameMaster), which Maven Central
// does not serve: the danmaku clock in milliseconds of the video; the drawing loop advances it every frame.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    /** Sets the clock and returns how far it moved. */
    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
