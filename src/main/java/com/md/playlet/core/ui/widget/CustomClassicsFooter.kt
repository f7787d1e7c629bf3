/*
 * Load-more footer for a refresh layout, built on the library's ClassicsFooter, with its own
 * no-more-data text and a grey title colour. The constructors set the texts, and setNoMoreData
 * switches the title and arrow between the no-more-data and pulling looks. onMeasure applies
 * topPadding and bottomPadding on every measure pass. setLoadingText and setNothingText change the
 * texts afterwards.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 自定义 RecyclerView 中的 UPLoading 布局
 */
class CustomClassicsFooter : ClassicsFooter {

    /**
     * Read in onMeasure, so changes take effect from the next measure pass.
     */
    var topPadding: Int = dpToPx(15)
    var bottomPadding: Int = dpToPx(10)

    /**
     * Both constructors repeat the same setup. An empty mTextFinish shows no text once loading
     * finishes.
     */
    constructor(context: Context?) : super(context) {
        // 取消默认文本
        mTextFinish = ""
        // 设置没有更多内容的文本
        mTextNothing = R.string.smart_footer_nothing.getStringCompat()
        mTitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color_666666))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // 取消默认文本
        mTextFinish = ""
        // 设置没有更多内容的文本
        mTextNothing = R.string.smart_footer_nothing.getStringCompat()
        mTitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color_666666))
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Acts only when the state changes, so repeated calls with the same value leave the views
        // untouched.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            val loadingView: View = mArrowView
            // With no more data the title shrinks to 12 sp, shows the nothing text and hides the
            // arrow; otherwise the 15 sp pulling text returns, the background is cleared and the
            // arrow is shown.
            if (noMoreData) {
                mTitleText.textSize = 12f
                mTitleText.text = mTextNothing
                loadingView.visibility = GONE
            } else {
                mTitleText.textSize = 15f
                mTitleText.text = mTextPulling
                mTitleText.background = null
                loadingView.visibility = VISIBLE
            }
        }
        // Always reports the call as handled, whether or not the state changed.
        return true
    }

    override fun onDetachedFromWindow() {
        // Any exception thrown by the superclass during detach is caught and dropped.
        runCatching { super.onDetachedFromWindow() }
    }

    /**
     * 测量自身宽高的具体实现
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Assigned before super.onMeasure so that call sees these paddings.
        mPaddingTop = topPadding
        mPaddingBottom = bottomPadding
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置加载提示文本
     */
    fun setLoadingText(text: String?) {
        // A null text is ignored and the current text kept; setNothingText behaves the same way.
        if (text != null) mTextLoading = text
    }

    /**
     * 设置没有更多内容时的提示文本
     */
    fun setNothingText(text: String?) {
        if (text != null) mTextNothing = text
    }

}
