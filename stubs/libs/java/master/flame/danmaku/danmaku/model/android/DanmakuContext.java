// Stand-in for DanmakuFlameMaster's DanmakuContext (com.github.ctiao:DanmakuFlameMaster), which Maven Central
// does not serve: the drawing settings of a DanmakuView (gap between lines, text outline, scroll speed, line
// limits and overlap rules per danmaku type) and the factory that makes danmakus for it.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.GlobalFlagValues;

public class DanmakuContext {
    /** setDanmakuStyle: the text gets an outline of width values[0] in textShadowColor. */
    public static final int DANMAKU_STYLE_STROKEN = 2;

    /** A danmaku crosses the screen in this time, times the scroll speed factor. */
    private static final long SCROLL_DURATION_MS = 4000;

    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    int margin;
    float strokeWidth;
    float scrollSpeedFactor = 1f;
    final Map<Integer, Integer> maxLines = new HashMap<>();
    final Map<Integer, Boolean> preventOverlap = new HashMap<>();

    public DanmakuContext() {
    }

    /** Gap in pixels above each line. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        mGlobalFlagValues.updateMeasureFlag();
        return this;
    }

    /** Only DANMAKU_STYLE_STROKEN draws an outline; any other style draws plain text. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        strokeWidth = style == DANMAKU_STYLE_STROKEN && values.length > 0 ? values[0] : 0f;
        mGlobalFlagValues.updateMeasureFlag();
        return this;
    }

    /** Scales the time a danmaku takes to cross the screen: below 1 is faster. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    /** Most lines used per danmaku type; types without an entry use every line that fits. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maxLines.clear();
        if (lines != null) {
            maxLines.putAll(lines);
        }
        return this;
    }

    /** Types mapped to true never share a line in a way that makes two danmakus overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> enabled) {
        preventOverlap.clear();
        if (enabled != null) {
            preventOverlap.putAll(enabled);
        }
        return this;
    }

    long scrollDuration() {
        return (long) (SCROLL_DURATION_MS * scrollSpeedFactor);
    }
}
