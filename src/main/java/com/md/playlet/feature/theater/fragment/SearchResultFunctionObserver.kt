/*
 * Forwards each LiveData value to a function and ignores its result.
 */
package com.md.playlet.feature.theater.fragment

import androidx.lifecycle.Observer

class SearchResultFunctionObserver(val function: (Any?) -> Any?): Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
