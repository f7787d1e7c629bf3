// Stand-in for SmartRefreshLayout's MaterialHeader (io.github.scwang90:refresh-header-material), which Maven
// Central does not serve for the AndroidX 3.0.0-alpha line: a refresh header that shows a Material circular
// spinner; the arc grows and turns with the pull and the spinner spins while the layout refreshes. Outside a
// pull or refresh (at rest, loading more) the spinner is hidden, so it covers nothing of the page.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    private final CircularProgressDrawable progress;
    private final ImageView spinner;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        // Only one colour is set here, where the library's header cycles through several by
        // default.
        progress.setColorSchemeColors(0xFF0099CC);
        progress.setArrowEnabled(true);

        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);

        spinner = new ImageView(context);
        spinner.setVisibility(INVISIBLE);
        spinner.setBackground(disc);
        spinner.setImageDrawable(progress);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.topMargin = lp.bottomMargin = (int) (10 * density);
        addView(spinner, lp);
        setMinimumHeight(size + (int) (20 * density));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!isDragging || progress.isRunning()) {
            return;
        }
        // The arc grows to 80% of the circle at the trigger point and turns with the pull.
        float p = Math.min(1f, percent);
        progress.setArrowEnabled(true);
        progress.setStartEndTrim(0f, 0.8f * p);
        progress.setArrowScale(p);
        progress.setProgressRotation(0.5f * percent);
        progress.setAlpha((int) (255 * Math.max(0.3f, p)));
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        progress.setArrowEnabled(false);
        progress.setAlpha(255);
        progress.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progress.stop();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        spinner.setVisibility(newState.isHeader ? VISIBLE : INVISIBLE);
        if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            progress.stop();
            progress.setStartEndTrim(0f, 0f);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            progress.setColorSchemeColors(colors[0]);
        }
    }
}
