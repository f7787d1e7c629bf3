/*
 * Adapts a Kotlin function into a LiveData Observer. equals and hashCode follow the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
package com.md.playlet.feature.common.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 将函数包装为 Observer，用于观察举报选项和提交结果
class ReportDialogFunctionObserver<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can match, not only this class.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
