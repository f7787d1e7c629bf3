/*
 * Tracks a scroll state on top of NestedScrollView: 1 while content moves with a finger down, 2
 * while it moves without one, and 0 once it stops. A touch-down seen in onInterceptTouchEvent sets
 * touching, and up or cancel clears it. Release and untouched scrolling both schedule a check on a
 * main-looper handler, which polls scrollY every 80 ms until two readings match.
 */
package com.md.playlet.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class StatefulNestedScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

  /**滚动监听器 */
  interface OnScrollListener

  var scrollListener: OnScrollListener?
    get() = null
    set(value) {}

  private val scrollHandler: Handler =
    Handler(Looper.getMainLooper(), object : Handler.Callback {

      // Starts at Int.MIN_VALUE so that, for any real offset, the first check after a reset never
      // counts as settled.
      private var lastScrollY = Int.MIN_VALUE

      override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
          val currentScrollY = scrollY
          // Example: a check reads 300 and stores it; if the next check 80 ms later also reads
          // 300, the state returns to 0 and the stored value is reset.
          if (lastScrollY == currentScrollY) {
            lastScrollY = Int.MIN_VALUE
            onScrollSettled(this@StatefulNestedScrollView)
          } else {
            lastScrollY = currentScrollY
            scrollHandler.run {
              removeMessages(1)
              sendEmptyMessageDelayed(1, 80)
            }
          }
          return true
        }
        return false
      }
    })

  private var touching: Boolean = false
  private var scrollState: Int = 0

  private fun setScrollState(newState: Int) {
    if (scrollState == newState) return

    scrollState = newState
  }

  override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
    super.onScrollChanged(l, t, oldL, oldT)

    if (touching) {
       setScrollState(1)
    } else {
      setScrollState(2)
      // Removing before sending keeps at most one pending check, so continued scrolling keeps
      // pushing the settle check back.
      scrollHandler.run {
        removeMessages(1)
        sendEmptyMessageDelayed(1, 80)
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        touching = false
        scrollHandler.run {
          removeMessages(1)
          sendEmptyMessageDelayed(1, 80)
        }
      }
    }

    return super.onTouchEvent(ev)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      touching = true
    }
    return super.onInterceptTouchEvent(ev)
  }

  companion object {
    private fun onScrollSettled(scrollView: StatefulNestedScrollView) {
      scrollView.setScrollState(0)
    }
  }
}
