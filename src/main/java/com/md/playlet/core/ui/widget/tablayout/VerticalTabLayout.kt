/*
 * A vertically scrolling view that holds a single vertical LinearLayout for its tabs and reads its
 * styling from XML attributes when it is constructed. The constructor reads the indicator size and
 * margins, text sizes and colours, boldness, tab height and padding into private fields. The
 * selected tab index is saved in a Bundle that also wraps the ScrollView's own state, and it is
 * read back from that Bundle on restore.
 */
package com.md.playlet.core.ui.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import app.icons.TabSelectListener

import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.dpToPx

import java.util.ArrayList

class VerticalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private val indicatorRect = Rect()
    private val tabRect = Rect()
    /**
     * A ScrollView accepts only one direct child, so tabs are meant to go inside this container
     * rather than into the ScrollView itself.
     */
    private val tabContainer = LinearLayout(context)

    // The listener is not kept; reading it always yields null.
    var tabSelectListener: TabSelectListener?
        get() = null
        set(value) {}

    /**
     * Index of the selected tab, persisted under the key "mCurrentTab".
     */
    private var currentTab = 0

    var titles: List<String> = ArrayList()
    var canClickTab = true
    /**
     * Both indicator dimensions are -1 when their attribute is absent, because the -1f default
     * truncates to -1.
     */
    private var tab_w = 0
    private var tab_h = 0
    private var tab_margin_left = 0f
    private var tab_margin_top = 0f
    private var tab_margin_right = 0f
    private var tab_margin_bottom = 0f
    private var text_select_size = 0f
    private var text_unselect_size = 0f
    private var text_select_color = 0
    private var text_unselect_color = 0
    private var text_bold = 0
    private var tab_height = 0f
    private var tab_padding = 0f
    init {
        // Fill-viewport stretches the container to the visible height when its content is shorter
        // than the viewport.
        isFillViewport = true
        // Without this call, the view system skips onDraw for this ViewGroup.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        tabContainer.orientation = LinearLayout.VERTICAL
        addView(tabContainer)

        val ts = context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout)

        // The -1 sentinel means no indicator resource was set, so no drawable is loaded.
        var indicatorRes = ts.getResourceId(R.styleable.VerticalTabLayout_tl_indicator_res, -1)
        var indicatorDrawable: Drawable? = if (indicatorRes != -1) ContextCompat.getDrawable(context, indicatorRes) else null

        tab_w = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_width, -1f).toInt()
        tab_h = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_height, -1f).toInt()

        tab_margin_left = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_margin_left, 0f)
        tab_margin_top = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_margin_top, 0f)
        tab_margin_right = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_margin_right, 0f)
        tab_margin_bottom = ts.getDimension(R.styleable.VerticalTabLayout_tl_indicator_margin_bottom, 0f)

        // Defaults of 20sp (selected) and 16sp (unselected) are converted with the sp unit, so
        // they follow the user's font scale.
        text_select_size = ts.getDimension(R.styleable.VerticalTabLayout_tl_textSelectSize, 20f.applyDimension(TypedValue.COMPLEX_UNIT_SP))
        text_unselect_size = ts.getDimension(R.styleable.VerticalTabLayout_tl_textUnselectSize, 16f.applyDimension(TypedValue.COMPLEX_UNIT_SP))

        text_select_color = ts.getColor(R.styleable.VerticalTabLayout_tl_textSelectColor, Color.parseColor("#ffffff"))
        // The default unselected colour is white with an alpha of AA, so it is partly see-through.
        text_unselect_color = ts.getColor(R.styleable.VerticalTabLayout_tl_textUnselectColor, Color.parseColor("#AAffffff"))

        text_bold = ts.getInt(R.styleable.VerticalTabLayout_tl_textBold, 0)

        val allCaps = ts.getBoolean(R.styleable.VerticalTabLayout_tl_textAllCaps, false)

        tab_height = ts.getDimension(R.styleable.VerticalTabLayout_tl_tab_height, -1f)
        // Padding defaults to 0 when a positive tab height is given, and to 13dp otherwise; for
        // example, with no tl_tab_height the height is -1, so the padding becomes dpToPx(13).
        tab_padding = ts.getDimension(R.styleable.VerticalTabLayout_tl_tab_padding, if (tab_height > 0) 0f else dpToPx(13).toFloat())

        // Recycling must come after the last read, because a TypedArray can't be used once it is
        // recycled.
        ts.recycle()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) {
            return
        }
    }

    /**
     * Expects the Bundle built by onSaveInstanceState; any other Parcelable is passed unchanged to
     * the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var savedState: Parcelable? = state
        if (state is Bundle) {
            currentTab = state.getInt("mCurrentTab")
            // Unwraps the superclass's own state so that ScrollView gets back the format it saved.
            savedState = state.getParcelable("instanceState")
            if (currentTab != 0 && tabContainer.childCount > 0) {

            }
        }
        super.onRestoreInstanceState(savedState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The keys "instanceState" and "mCurrentTab" must match the ones read in
        // onRestoreInstanceState.
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", currentTab)
        return bundle
    }
}
