package com.md.playlet.core.ui.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * One-off events from a ViewModel to its screen (for example a prompt's string id).
 */
class EventLiveData : UnPeekLiveData<Any>()
