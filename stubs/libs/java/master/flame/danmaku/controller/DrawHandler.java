// Stand-in for DanmakuFlameMaster's DrawHandler (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: runs a DanmakuView's clock on the main thread. While running it advances the DanmakuTimer by the
// time passed every frame (the Callback may then correct it), and has the view redraw.
package master.flame.danmaku.controller;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.DanmakuRenderer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DrawHandler extends Handler {
    public interface Callback {
        /** The danmakus are parsed and the view can play them. */
        void prepared();

        /** Called every frame after the clock moved on. */
        void updateTimer(DanmakuTimer timer);
    }

    private static final long FRAME_INTERVAL_MS = 16;

    private final View view;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final DanmakuRenderer renderer;
    private Callback callback;
    private Danmakus danmakus;
    private boolean running;
    private long lastFrameAt;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long t = SystemClock.uptimeMillis();
            timer.update(timer.currMillisecond + t - lastFrameAt);
            lastFrameAt = t;
            if (callback != null) {
                callback.updateTimer(timer);
            }
            view.invalidate();
            postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public DrawHandler(View view, DanmakuContext context) {
        super(Looper.getMainLooper());
        this.view = view;
        renderer = new DanmakuRenderer(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDrawingCacheEnabled(boolean enabled) {
        renderer.setDrawingCacheEnabled(enabled);
    }

    /** Parses the danmakus now and tells the callback afterwards, from the main thread's queue. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakus = parser.setConfig(context).setTimer(timer).getDanmakus();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && danmakus != null) {
                    callback.prepared();
                }
            }
        });
    }

    /** Test hook: the parsed danmakus, null before prepare. */
    public Danmakus danmakus() {
        return danmakus;
    }

    public boolean isPrepared() {
        return danmakus != null;
    }

    public void resume() {
        if (!isPrepared() || running) {
            return;
        }
        running = true;
        lastFrameAt = SystemClock.uptimeMillis();
        post(frame);
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    /** Moves the clock to ms of the video, lays the danmakus out afresh and plays on. */
    public void seekTo(long ms) {
        if (!isPrepared()) {
            return;
        }
        timer.update(ms);
        renderer.reset();
        view.invalidate();
        resume();
    }

    public void quit() {
        pause();
        removeCallbacksAndMessages(null);
        renderer.reset();
        danmakus = null;
    }

    public void draw(Canvas canvas, int width, int height) {
        if (danmakus != null) {
            renderer.draw(canvas, danmakus, timer.currMillisecond, width, height);
        }
    }

    public BaseDanmaku hit(float x, float y) {
        return renderer.hit(x, y);
    }
}
