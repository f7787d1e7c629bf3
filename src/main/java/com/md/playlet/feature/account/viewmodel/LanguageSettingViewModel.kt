/*
 * Holds the language settings state, an Int paired with a list of LanguageEntity, exposed to
 * observers through switchUserData.
 */
package com.md.playlet.feature.account.viewmodel

import ads.config.LanguageEntity
import androidx.lifecycle.MutableLiveData
import livedata.switchUserData
import com.md.playlet.core.ui.viewmodel.BaseViewModel

class LanguageSettingViewModel : BaseViewModel() {

    val languageState = MutableLiveData<Pair<Int, List<LanguageEntity>>>()
    val languageStateData = languageState.switchUserData()
}
