// Stand-in for DanmakuFlameMaster's DanmakuView (com.github.ctiao:DanmakuFlameMaster), which Maven Central does
// not serve: a transparent view that plays the danmakus of a parser over the video. prepare parses them;
// resume/pause run and stop the clock, seekTo moves it to a video time, hide/show switch the drawing off and
// on, release drops everything. Tapping a shown danmaku tells the OnDanmakuClickListener.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private DrawHandler handler;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean drawingCacheEnabled = true;
    private boolean danmakuVisible = true;
    private boolean pressedOnDanmaku;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        release();
        handler = new DrawHandler(this, config);
        handler.setCallback(callback);
        handler.setDrawingCacheEnabled(drawingCacheEnabled);
        handler.prepare(parser, config);
    }

    /** Test hook: the texts of the danmakus this view plays, by time (empty when not prepared). */
    public java.util.List<String> danmakuTexts() {
        return handler == null || handler.danmakus() == null ? new java.util.ArrayList<>() : handler.danmakus().texts();
    }

    public boolean isPrepared() {
        return handler != null && handler.isPrepared();
    }

    public void resume() {
        if (handler != null) {
            handler.resume();
        }
    }

    public void pause() {
        if (handler != null) {
            handler.pause();
        }
    }

    public void seekTo(long ms) {
        if (handler != null) {
            handler.seekTo(ms);
        }
    }

    public void release() {
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        invalidate();
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** Shown only while the danmakus are not hidden and the view itself is shown. */
    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
        if (handler != null) {
            handler.setCallback(callback);
        }
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
        if (handler != null) {
            handler.setDrawingCacheEnabled(enable);
        }
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (danmakuVisible && handler != null) {
            handler.draw(canvas, getWidth(), getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    /** Takes a touch only when it lands on a shown danmaku, so other touches reach the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null || handler == null || !danmakuVisible) {
            return super.onTouchEvent(event);
        }
        boolean onDanmaku = handler.hit(event.getX(), event.getY()) != null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedOnDanmaku = onDanmaku;
                return onDanmaku;
            case MotionEvent.ACTION_UP:
                if (pressedOnDanmaku && onDanmaku) {
                    clickListener.onDanmakuClick();
                }
                pressedOnDanmaku = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedOnDanmaku = false;
                return true;
            default:
                return pressedOnDanmaku;
        }
    }
}
