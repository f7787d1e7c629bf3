/*
 * A pull-to-refresh header on the SmartRefreshLayout classic header base, showing a progress view
 * and a status text from its own layout. The base class's title, progress and arrow fields point
 * at these views, and onStateChanged swaps the text and fades it in or out as the refresh state
 * changes.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.databinding.LayoutRefreshHeaderBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class RecommendRefreshHeader @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ClassicsAbstract<ClassicsHeader?>(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and init reads binding.
     */
    private val binding = LayoutRefreshHeaderBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        mTitleText = binding.tvLoading
        mProgressView = binding.ivProgress
        // The header has no arrow of its own; the base class still cancels the arrow's animation
        // when the header is detached, so the progress view stands in for it.
        mArrowView = binding.ivProgress
    }

    private val pullToRefreshText = R.string.pull_to_refresh.getStringCompat()
    private val releaseToRefreshText = R.string.release_to_refresh.getStringCompat()
    private val refreshingText = R.string.refreshing.getStringCompat()

    /**
     * Reports no extra time for showing the finished state, so the header can close right away.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        logError("onStateChanged, newState: $newState")
        super.onStateChanged(refreshLayout, oldState, newState)
        // Pull and refresh states fade the text to full opacity; any other state, such as None,
        // fades it out.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                binding.tvLoading.text = pullToRefreshText
                binding.tvLoading.animate().alpha(1.0f)
            }

            // Only the text changes here; it keeps the opacity the pull state gave it.
            RefreshState.ReleaseToRefresh -> {
                binding.tvLoading.text = releaseToRefreshText
            }

            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                binding.tvLoading.text = refreshingText
                binding.tvLoading.animate().alpha(1.0f)
            }

            else -> binding.tvLoading.animate().alpha(0.0f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set before super so the base measurement uses a minimum content height of 60dp.
        mMinHeightOfContent = dpToPx(60)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
