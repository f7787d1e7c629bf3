// Stand-in for DanmakuFlameMaster's BaseDanmaku (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: one bullet comment (text, colours, size, the video time it appears at) plus the place the
// renderer measured and laid it out at.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    /** Colour of the outline (stroke style) drawn around the text. */
    public int textShadowColor;
    /** Text size in pixels. */
    public float textSize = -1;
    /** Space in pixels around the text. */
    public int padding;
    /** Above 0, the danmaku is shown even when no line is free. */
    public byte priority;
    public int index;
    public GlobalFlagValues flags;

    /** Measured size in pixels, valid while measureResetFlag matches the flags. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    public int measureResetFlag = -1;
    /** Line and top edge given by the renderer; line -1 means not laid out. */
    public int line = -1;
    public float top;
    /** Left edge at the last drawn frame. */
    public float left;

    private long time;
    private DanmakuTimer timer;

    public abstract int getType();

    /** Video time in milliseconds at which the danmaku enters. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }
}
