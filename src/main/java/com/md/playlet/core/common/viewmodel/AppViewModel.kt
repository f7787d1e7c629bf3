/*
 * Holds one Int UnPeekLiveData that observers of this ViewModel can subscribe to.
 */
package com.md.playlet.core.common.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AppViewModel : ViewModel(){

    val intLiveData = UnPeekLiveData<Int>()
}
