/*
 * Keeps one VideoActionLayout in step with published video action updates. When a list holds an
 * entry with the layout's targetId and actionType, the observer copies that status into the
 * layout, refreshes its icon and reports the status through its callback.
 */
package com.md.playlet.feature.theater.widget

import androidx.lifecycle.Observer
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import ads.config.VideoActionEntity

class ActionObserver(private val layout: VideoActionLayout) : Observer<List<VideoActionEntity>> {

    override fun onChanged(value: List<VideoActionEntity>) {
        logVerbose("${layout.hashCode()}, onChanged----> $value")
        // The first entry that matches both id and type wins. An empty list, or one with no match,
        // leaves the layout untouched.
        val selected = value.firstOrNull { v -> v.id == layout.targetId && v.bizType == layout.actionType }?.status
        if (selected != null) {
            logInfo("${layout.hashCode()}, onChanged-----> matched, $selected")
            layout.selected = selected
            layout.updateIcon()
            layout.callback?.invoke(layout.selected)
        }
    }
}
