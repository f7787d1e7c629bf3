/*
 * Stores the token only when the task succeeded with a non-null result; a failed task leaves any
 * stored token as it was.
 */
package androidx.compose.runtime.snapshots

import app.storage.MmkvStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Keeps the push token that App asks Firebase Messaging for at start; requests send it as `pid`.
 */
class m : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            task.result?.let { MmkvStore.put(it, "key_firebase_push_token") }
        }
    }
}
