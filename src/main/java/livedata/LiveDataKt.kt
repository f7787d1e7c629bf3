/*
 * switchUserData casts the receiver to MutableLiveData<Any?> to call the untyped helper, then
 * casts the result back. asLiveData and toLiveData return the same instance, only narrowed to the
 * read-only type.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.switchUserData as switchAnyUserData

/**
 * Typed form of app.user.data.switchUserData: each new value reaches observers through a fresh
 * LiveData.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.switchUserData(): LiveData<T> =
    (this as MutableLiveData<Any?>).switchAnyUserData() as LiveData<T>

/**
 * The read-only view of a view model's own MutableLiveData.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T> toLiveData(data: MutableLiveData<T>): LiveData<T> = data
