// Stand-in for BannerViewPager (io.github.zhpan-bjut:bannerviewpager), which Maven Central does not serve:
// a ViewPager2 banner that shows the pages of a BaseBannerAdapter, loops past the last page when canLoop is
// set and, with autoPlay, turns to the next page every interval while it is attached, resumed and not being
// touched. It follows the lifecycle given to it (pauses the auto-play on ON_PAUSE, resumes it on ON_RESUME).
// Positions seen by callers are real list positions.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.constants.PageStyle;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private MarginPageTransformer marginTransformer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    private Lifecycle lifecycle;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    /**
     * Fixed at 3000 ms in this stub; the real BannerViewPager lets the auto-play interval be
     * changed with setInterval.
     */
    private int interval = 3000;
    private boolean looping;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!looping || adapter == null || adapter.getListSize() <= 1) {
                looping = false;
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(adapter.isLooping() ? next : next % adapter.getListSize(), true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeCallback != null && adapter != null && adapter.getListSize() > 0) {
                    onPageChangeCallback.onPageScrolled(adapter.getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeCallback != null && adapter != null && adapter.getListSize() > 0) {
                    onPageChangeCallback.onPageSelected(adapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeCallback != null) {
                    onPageChangeCallback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Whether the pager goes on from the last page to the first; without it auto-play is off too. */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            autoPlay = false;
        }
        return this;
    }

    /** Whether the pages turn by themselves; turning it on also turns looping on. */
    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            canLoop = true;
        }
        return this;
    }

    /** Gap in pixels between neighbouring pages while they scroll. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        if (marginTransformer != null) {
            transformers.removeTransformer(marginTransformer);
        }
        marginTransformer = new MarginPageTransformer(pageMargin);
        transformers.addTransformer(marginTransformer);
        return this;
    }

    /**
     * Page style and the scale of the side pages. PageStyle.NORMAL, the one style here, shows one page at a
     * time and so has no side pages to scale.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        // In the real library other styles such as the multi-page ones are laid out and pageScale
        // scales the side pages; this stub throws for any style but NORMAL and ignores pageScale.
        if (pageStyle != PageStyle.NORMAL) {
            throw new IllegalArgumentException("Only PageStyle.NORMAL is supported");
        }
        return this;
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        onPageChangeCallback = callback;
    }

    /** Shows the pages of data (copied) through the adapter set before, from the first page. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        stopAutoPlay();
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        adapter.canLoop = canLoop;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(firstPage(0), false);
        startAutoPlay();
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : new ArrayList<>();
    }

    /** Removes the page at the real position and stays on the page that was shown (or the one after it). */
    public void removeItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getListSize()) {
            return;
        }
        int current = getCurrentItem();
        adapter.data.remove(position);
        int size = adapter.getListSize();
        if (current > position || current >= size) {
            current = Math.max(0, current - 1);
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(firstPage(current), false);
        if (size <= 1) {
            stopAutoPlay();
        }
    }

    /** The real position of the page shown. */
    public int getCurrentItem() {
        return adapter != null ? adapter.getRealPosition(viewPager.getCurrentItem()) : viewPager.getCurrentItem();
    }

    /** Turns to the real position item; while looping the pager moves by the difference from the page shown. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter != null && adapter.isLooping()) {
            int page = viewPager.getCurrentItem();
            viewPager.setCurrentItem(page + item - adapter.getRealPosition(page), smoothScroll);
        } else {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    private int firstPage(int real) {
        if (adapter == null || !adapter.isLooping()) {
            return real;
        }
        int middle = BaseBannerAdapter.LOOP_PAGE_COUNT / 2;
        return middle - middle % adapter.getListSize() + real;
    }

    private void startAutoPlay() {
        if (!looping && autoPlay && canLoop && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(loopRunnable, interval);
        }
    }

    private void stopAutoPlay() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    /** Starts the auto-play if it is on and not running. */
    public void startLoop() {
        startAutoPlay();
    }

    /** Restarts the auto-play, so the next page comes one interval from now. */
    public void startLoopNow() {
        stopAutoPlay();
        startAutoPlay();
    }

    public void stopLoop() {
        stopAutoPlay();
    }

    public void onPause() {
        stopAutoPlay();
    }

    public void onResume() {
        startAutoPlay();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopAutoPlay();
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }
}
