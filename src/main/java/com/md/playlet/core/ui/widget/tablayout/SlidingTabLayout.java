package com.md.playlet.core.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.md.playlet.core.ui.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A scrollable strip of tab titles bound to a ViewPager2: one tab (layout_tab, its tv_tab_title)
 * per title, a tap selects that page, the page selects its tab, and an indicator line sits under
 * the selected tab. Titles are any objects; a tab shows their toString().
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private ArrayList<Object> titles;
    private int tabCount;
    private int currentTab;
    private int indicatorGravity = Gravity.BOTTOM;
    private int indicatorMarginBottom;
    private float unselectTextSize;
    private float selectTextSize;
    private final int textSelectColor = Color.WHITE;
    private final int textUnselectColor = 0x99FFFFFF;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabStyles();
            scrollToCurrentTab();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        unselectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        selectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        indicatorPaint.setColor(textSelectColor);
    }

    /** Binds the pager; titles name the tabs (null: one untitled tab per page). */
    public void setViewPager(ViewPager2 viewPager, Object[] titles) {
        if (this.viewPager != null) this.viewPager.unregisterOnPageChangeCallback(pageCallback);
        this.viewPager = viewPager;
        this.titles = titles == null ? null : new ArrayList<>(Arrays.asList(titles));
        viewPager.registerOnPageChangeCallback(pageCallback);
        currentTab = viewPager.getCurrentItem();
        refreshTabs();
    }

    /** Builds the tabs again from the titles (or the pager's page count). */
    public void refreshTabs() {
        tabsContainer.removeAllViews();
        tabCount = titles != null ? titles.size() : (viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0);
        for (int i = 0; i < tabCount; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabsContainer, false);
            Object title = titles != null ? titles.get(i) : null;
            addTab(tab, i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    /** Puts a tab view at position with the title; tapping it selects that page. */
    public void addTab(View tab, int position, String title) {
        TextView titleView = tab.findViewById(R.id.tv_tab_title);
        if (titleView != null) titleView.setText(title);
        tab.setOnClickListener(v -> setCurrentTab(tabsContainer.indexOfChild(v)));
        int index = Math.min(position, tabsContainer.getChildCount());
        tabsContainer.addView(tab, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Selected tab: bigger bold white text; the others: smaller, dimmed. */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView titleView = tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            if (titleView == null) continue;
            boolean selected = i == currentTab;
            titleView.setTextColor(selected ? textSelectColor : textUnselectColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectTextSize : unselectTextSize);
            titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float density = getResources().getDisplayMetrics().density;
        float width = 16 * density;
        float height = 3 * density;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float top = indicatorGravity == Gravity.TOP ? 0 : getHeight() - indicatorMarginBottom - height;
        indicatorRect.set(center - width / 2, top, center + width / 2, top + height);
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public Context getTabContext() {
        return getContext();
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public ArrayList<Object> getTitles() {
        return titles;
    }

    /** The titles list itself (the same list as getTitles). */
    public ArrayList<Object> getTabItems() {
        return titles;
    }

    public int getTabCount() {
        return tabCount;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0) return;
        this.currentTab = currentTab;
        if (viewPager != null) viewPager.setCurrentItem(currentTab, false);
        updateTabStyles();
        scrollToCurrentTab();
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public int getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public void setIndicatorMarginBottom(int indicatorMarginBottom) {
        this.indicatorMarginBottom = indicatorMarginBottom;
        invalidate();
    }

    public float getUnselectTextSize() {
        return unselectTextSize;
    }
}
