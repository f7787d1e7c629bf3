package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.switchUserData

/** The view model's public form of a MutableLiveData (the same as switchUserData). */
fun <T> MutableLiveData<T>.switchMap(): LiveData<T> = switchUserData()
