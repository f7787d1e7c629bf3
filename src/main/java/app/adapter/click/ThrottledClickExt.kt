/*
 * Wraps adapter click listeners so that clicks closer together than the interval are dropped. Each
 * wrapper keeps its own last click time in a captured variable.
 */
package app.adapter.click

import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Item clicks on this adapter go to [listener], ignoring further clicks within [interval] ms.
 */
fun <T : Any> BaseQuickAdapter<T, *>.setThrottledItemClick(
    listener: BaseQuickAdapter.OnItemClickListener<T>,
    interval: Long = 500L
) {
    // Starting at 0 lets the first click through. The time is shared by all items: with the 500 ms
    // default, a click at 1000 ms passes and one at 1300 ms on another item is dropped.
    var lastClickTime = 0L
    setOnItemClickListener { adapter, view, position ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listener.onClick(adapter, view, position)
        }
    }
}

/**
 * Clicks on the child view [id] of the items go to [listener], ignoring further clicks within
 * [interval] ms.
 */
fun <T : Any> BaseQuickAdapter<T, *>.setThrottledChildClick(
    id: Int,
    interval: Long = 500L,
    listener: BaseQuickAdapter.OnItemChildClickListener<T>
) {
    var lastClickTime = 0L
    addOnItemChildClickListener(id) { adapter, view, position ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listener.onItemClick(adapter, view, position)
        }
    }
}
