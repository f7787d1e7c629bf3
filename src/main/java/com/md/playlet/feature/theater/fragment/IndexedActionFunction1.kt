/*
 * Holds three callbacks chosen by index, and each returns Unit. Each callback casts target to the
 * type it needs, so a mismatched target throws ClassCastException. Index 0 shows a notification
 * prompt from a RecommendFragment, index 1 handles an Int result on a BaseVmActivity, and index 2
 * calls onReload on a BaseVmFragment.
 */
package com.md.playlet.feature.theater.fragment

import androidx.lifecycle.Lifecycle
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.core.ui.fragment.BaseVmFragment
import com.md.playlet.core.ui.util.NotificationHelper
import ads.config.VideoActionEntity
import app.support.AppUtils

// Several handlers share this class; index selects which one runs
public class IndexedActionFunction1(public val target: Any?, public val index: Int) : (Any?) -> Any? {
    public override operator fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                val fragment = target as RecommendFragment
                @Suppress("UNCHECKED_CAST")
                val list = o as List<VideoActionEntity>?
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // This line is reached only while the fragment is RESUMED, and a null list
                    // then throws NullPointerException through the !!.
                    NotificationHelper.showNotificationPrompt(fragment.childFragmentManager, list!!)
                }
            }
            1 -> {
                val activity = target as BaseVmActivity
                val result = o as Int
                // Full-screen is cleared for every result. Only a result of 1 sends the feedback
                // email, with the support address from baseConfig, which may be null.
                activity.isFullScreen = false
                if (result == 1) {
                    AppUtils.sendFeedbackEmail(activity, GlobalConfigManager.baseConfig?.supportEmail)
                }
            }
            2 -> {
                (target as BaseVmFragment<*>).onReload()
            }
            else -> {
                throw UnsupportedOperationException("kind $index: library-internal, not built here")
            }
        }
        return Unit
    }
}
