/*
 * Runs its own timed auto-scroll for a banner pager instead of the library loop. startLoop posts a
 * runnable on the shared main handler that moves one page forward every 3.5 seconds and posts
 * itself again. The loopRunning flag keeps only one chain of posts alive. Attaching or resuming
 * starts the loop, and detaching or pausing stops it.
 */
package com.md.playlet.feature.theater.widget

import android.content.Context
import android.util.AttributeSet
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.zhpan.bannerview.BannerViewPager

class CustomBannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BannerViewPager<T>(context, attrs, defStyleAttr) {

    /**
     * The caller must set this to the item count. The loop only starts or advances when it is
     * above 1.
     */
    var listSize: Int = 0

    private val interval: Long
        get() {
            return 3500L
        }

    /**
     * Must be true for startLoop or stopLoopSelf to do anything.
     */
    var customLoop = false
    private var loopRunning = false

    // Moves to the next page and reschedules itself while the loop is running.
    private val loopRunnable: Runnable = object : Runnable {
        override fun run() {
            if (loopRunning && listSize > 1) {
                // Wraps to the first page: with listSize 3 and currentItem 2, the next item is 0.
                val nextItem = (currentItem + 1) % listSize
                setCurrentItem(nextItem, true)
                AppGlobals.mainHandler.postDelayed(this, interval)
                logVerbose("BannerLoop, runnable, pos: $nextItem")
            }
        }
    }

    override fun startLoop() {
        if (customLoop && !loopRunning && listSize > 1) {
            logInfo("BannerLoop, start loop self...")
            loopRunning = true
            AppGlobals.mainHandler.removeCallbacks(loopRunnable)
            AppGlobals.mainHandler.postDelayed(loopRunnable, interval)
        }
    }

    fun stopLoopSelf() {
        if (customLoop && loopRunning) {
            logError("BannerLoop, stop loop self...")
            loopRunning = false
            AppGlobals.mainHandler.removeCallbacks(loopRunnable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoopSelf()
    }

    override fun onPause() {
        super.onPause()
        stopLoopSelf()
    }

    override fun onResume() {
        super.onResume()
        startLoop()
    }

}
