// Stand-in for BaseIndicatorView of BannerViewPager's indicator library (io.github.zhpan-bjut:indicator),
// which Maven Central does not serve: the base of a page indicator view; it holds the IndicatorOptions that
// subclasses draw from and takes the pager's scroll events.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View {
    private final IndicatorOptions mIndicatorOptions = new IndicatorOptions();

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorOptions.setSliderGap(4 * getResources().getDisplayMetrics().density);
    }

    public IndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public int getPageSize() {
        return mIndicatorOptions.getPageSize();
    }

    public float getIndicatorGap() {
        return mIndicatorOptions.getSliderGap();
    }

    public int getCheckedColor() {
        return mIndicatorOptions.getCheckedSliderColor();
    }

    /**
     * Empty in this stub, so nothing is redrawn as the pager scrolls; the real BaseIndicatorView
     * records the position and offset and invalidates itself.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
