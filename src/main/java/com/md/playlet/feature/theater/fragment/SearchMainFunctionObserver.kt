package com.md.playlet.feature.theater.fragment

import androidx.lifecycle.Observer

/**
 * Observer that forwards every emitted value to [function].
 */
class SearchMainFunctionObserver(val function: (Any?) -> Any?): Observer<Any?> {
    /**
     * Null values are passed through, so the function must handle null.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
