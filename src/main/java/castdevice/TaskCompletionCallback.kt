/*
 * The binder calls onResult when the remote call ends. TaskUtil sets the task's result for a
 * successful status and fails the task with an ApiException otherwise.
 */
package castdevice

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

// Binder callback of a remote Cast call: the service reports the call's status, which completes the caller's task.
class TaskCompletionCallback(private val source: TaskCompletionSource<*>) : IStatusCallback.Stub() {
    override fun onResult(status: Status) {
        // The Void cast only satisfies TaskUtil's signature; the success result it sets is null.
        @Suppress("UNCHECKED_CAST")
        TaskUtil.setResultOrApiException(status, source as TaskCompletionSource<Void>)
    }
}
