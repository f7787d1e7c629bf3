// Stand-in for the indicator options of BannerViewPager's indicator library (io.github.zhpan-bjut:indicator),
// which Maven Central does not serve: page count, slider gap and slider colours that an indicator draws with.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    private int pageSize;
    private float sliderGap;
    /**
     * Both colours are fixed in this stub; the real IndicatorOptions lets them be set with
     * setSliderColor.
     */
    private final int normalSliderColor = 0x80FFFFFF;
    private final int checkedSliderColor = 0xFFFFFFFF;

    public int getPageSize() {
        return pageSize;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }
}
