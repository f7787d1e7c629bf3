// Part of the DanmakuFlameMaster stand-in (com.github.ctiao:DanmakuFlameMaster is not served by Maven Central):
// lays the danmakus due at a time out on lines and draws them as text scrolling from right to left.
// A danmaku takes the first line where it cannot run into the one before it; when no line is free it is
// left out if its type prevents overlapping (unless its priority is above 0), else it takes the line whose
// last danmaku is furthest on.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import tv.cjump.jni.NativeBitmapFactory;

public class DanmakuRenderer {
    private static final float DEFAULT_TEXT_SIZE = 40f;

    private final DanmakuContext context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> onScreen = new ArrayList<>();
    private final Set<BaseDanmaku> dropped = new HashSet<>();
    private final Map<BaseDanmaku, Bitmap> cache = new HashMap<>();
    private boolean drawingCacheEnabled;

    public DanmakuRenderer(DanmakuContext context) {
        this.context = context;
    }

    /** With the cache on, each danmaku is rendered once into a bitmap that later frames draw. */
    public void setDrawingCacheEnabled(boolean enabled) {
        drawingCacheEnabled = enabled;
        clearCache();
    }

    /** Forgets the layout, e.g. after a seek: danmakus due are laid out again on the next frame. */
    public void reset() {
        for (BaseDanmaku d : onScreen) {
            d.line = -1;
        }
        onScreen.clear();
        dropped.clear();
        clearCache();
    }

    private void clearCache() {
        for (Bitmap bitmap : cache.values()) {
            bitmap.recycle();
        }
        cache.clear();
    }

    public void draw(Canvas canvas, Danmakus danmakus, long now, int width, int height) {
        long duration = Math.max(1, context.scrollDuration());
        for (int i = onScreen.size() - 1; i >= 0; i--) {
            BaseDanmaku d = onScreen.get(i);
            if (now < d.getTime() || now >= d.getTime() + duration) {
                onScreen.remove(i);
                d.line = -1;
                Bitmap bitmap = cache.remove(d);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        List<BaseDanmaku> items = danmakus.items();
        for (int i = firstAfter(items, now - duration); i < items.size(); i++) {
            BaseDanmaku d = items.get(i);
            if (d.getTime() > now) {
                break;
            }
            // The library also lays out and draws fixed and left-to-right danmakus; here they are
            // never drawn.
            if (d.line >= 0 || dropped.contains(d) || d.getType() != BaseDanmaku.TYPE_SCROLL_RL) {
                continue;
            }
            measure(d);
            if (place(d, now, width, height, duration)) {
                onScreen.add(d);
            } else {
                dropped.add(d);
            }
        }
        for (BaseDanmaku d : onScreen) {
            d.left = leftAt(d, now, width, duration);
            if (drawingCacheEnabled) {
                Bitmap bitmap = cache.get(d);
                if (bitmap == null) {
                    bitmap = NativeBitmapFactory.createBitmap((int) Math.ceil(d.paintWidth),
                            (int) Math.ceil(d.paintHeight), Bitmap.Config.ARGB_8888);
                    drawText(new Canvas(bitmap), d, 0, 0);
                    cache.put(d, bitmap);
                }
                canvas.drawBitmap(bitmap, d.left, d.top, null);
            } else {
                drawText(canvas, d, d.left, d.top);
            }
        }
    }

    /** The danmaku drawn on top at (x, y), or null. */
    public BaseDanmaku hit(float x, float y) {
        for (int i = onScreen.size() - 1; i >= 0; i--) {
            BaseDanmaku d = onScreen.get(i);
            if (x >= d.left && x <= d.left + d.paintWidth && y >= d.top && y <= d.top + d.paintHeight) {
                return d;
            }
        }
        return null;
    }

    /** Index of the first danmaku whose time is after t (the list is sorted by time). */
    private static int firstAfter(List<BaseDanmaku> items, long t) {
        int lo = 0;
        int hi = items.size();
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (items.get(mid).getTime() <= t) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        return lo;
    }

    /** Enters at the right edge at its time and has fully left at the left edge one duration later. */
    private static float leftAt(BaseDanmaku d, long t, int width, long duration) {
        return width - (t - d.getTime()) * (width + d.paintWidth) / duration;
    }

    private void setUpPaint(BaseDanmaku d) {
        paint.setTextSize(d.textSize > 0 ? d.textSize : DEFAULT_TEXT_SIZE);
    }

    private void measure(BaseDanmaku d) {
        int flag = d.flags != null ? d.flags.measureResetFlag : 0;
        if (d.paintWidth >= 0 && d.measureResetFlag == flag) {
            return;
        }
        setUpPaint(d);
        Paint.FontMetrics fm = paint.getFontMetrics();
        String text = d.text != null ? d.text.toString() : "";
        d.paintWidth = paint.measureText(text) + 2 * d.padding + context.strokeWidth;
        d.paintHeight = fm.descent - fm.ascent + 2 * d.padding + context.strokeWidth;
        d.measureResetFlag = flag;
    }

    private boolean place(BaseDanmaku d, long now, int width, int height, long duration) {
        int margin = context.margin;
        int lines = (int) ((height - margin) / (d.paintHeight + margin));
        Integer max = context.maxLines.get(d.getType());
        if (max != null && max > 0) {
            lines = Math.min(lines, max);
        }
        lines = Math.max(lines, 1);
        BaseDanmaku[] tails = new BaseDanmaku[lines];
        for (BaseDanmaku other : onScreen) {
            if (other.line >= 0 && other.line < lines
                    && (tails[other.line] == null || other.getTime() > tails[other.line].getTime())) {
                tails[other.line] = other;
            }
        }
        int chosen = -1;
        for (int line = 0; line < lines && chosen < 0; line++) {
            if (tails[line] == null || !runsInto(tails[line], d, now, width, duration)) {
                chosen = line;
            }
        }
        if (chosen < 0) {
            if (d.priority <= 0 && Boolean.TRUE.equals(context.preventOverlap.get(d.getType()))) {
                return false;
            }
            chosen = 0;
            for (int line = 1; line < lines; line++) {
                if (leftAt(tails[line], now, width, duration) + tails[line].paintWidth
                        < leftAt(tails[chosen], now, width, duration) + tails[chosen].paintWidth) {
                    chosen = line;
                }
            }
        }
        d.line = chosen;
        d.top = margin + chosen * (d.paintHeight + margin);
        return true;
    }

    /**
     * Whether next would touch prev while both are on screen. Both move in straight lines, so checking now
     * and the moment prev has left (its right edge at 0) is enough.
     */
    private static boolean runsInto(BaseDanmaku prev, BaseDanmaku next, long now, int width, long duration) {
        if (leftAt(next, now, width, duration) < leftAt(prev, now, width, duration) + prev.paintWidth) {
            return true;
        }
        return leftAt(next, prev.getTime() + duration, width, duration) < 0;
    }

    private void drawText(Canvas canvas, BaseDanmaku d, float left, float top) {
        setUpPaint(d);
        String text = d.text != null ? d.text.toString() : "";
        float stroke = context.strokeWidth;
        float x = left + d.padding + stroke / 2;
        float baseline = top + d.padding + stroke / 2 - paint.getFontMetrics().ascent;
        if (stroke > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(d.textShadowColor);
            canvas.drawText(text, x, baseline, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(d.textColor);
        canvas.drawText(text, x, baseline, paint);
    }
}
