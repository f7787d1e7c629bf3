package app.user.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

// Every new value is wrapped in a fresh MutableLiveData by UserQueryFunction(0).
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<Any?>.switchUserData(): LiveData<Any?> {
    // The cast is unchecked. Mode 0 always returns a MutableLiveData, so it holds.
    return switchMap(UserQueryFunction(0) as (Any?) -> LiveData<Any?>?)
}
