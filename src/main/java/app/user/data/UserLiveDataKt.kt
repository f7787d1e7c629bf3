package app.user.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

// Every new value is wrapped in a fresh MutableLiveData by UserQueryFunction(0).
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.switchUserData(): LiveData<T> {
    // The cast is unchecked. Mode 0 always returns a MutableLiveData, so it holds.
    return switchMap(UserQueryFunction(0) as (T) -> LiveData<T>?)
}
