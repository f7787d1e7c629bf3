/*
 * Performs one collect or like toggle for a VideoActionLayout. It swaps the icon for a spinning
 * loader, then, from a main-thread coroutine, calls the matching VideoApi method with the opposite
 * of the current selected state. On success it shows a toast, adds the action type to
 * UserManager.loginTypes and publishes the new status to videoActions. The layout's own selected
 * flag is not set here; it changes through its ActionObserver when the published list reaches it.
 */
package com.md.playlet.feature.theater.widget

import android.view.View
import android.view.animation.LinearInterpolator
import com.google.android.gms.measurement.internal.e1_2
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.showToast
import ads.config.VideoActionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExecuteAction(private val layout: VideoActionLayout) : () -> Unit {

    override fun invoke() {
        layout.binding.ivIcon.alpha = 0.0F
        layout.binding.ivLoading.visibility = View.VISIBLE
        // 5400 degrees over 10 seconds is 15 turns at a steady 540 degrees per second. The spin is
        // cancelled as soon as the request ends.
        layout.binding.ivLoading.animate()
            .rotationBy(5400F)
            .setDuration(10 * 1000L)
            .setInterpolator(LinearInterpolator())
            .start()
        CoroutineScope(Dispatchers.Main).launch {
            val status = !layout.selected
            // A thrown exception is logged and counts as false. An action type other than 1 or 2
            // yields null. In neither case does the success branch below run.
            val result = runCatching {
                val response = when (layout.actionType) {
                    1 -> layout.service.collectSeries(e1_2.a("seriesId" to layout.targetId, "status" to status))
                    2 -> layout.service.likeChapter(e1_2.a("chapterId" to layout.targetId, "status" to status))
                    else -> return@runCatching null
                }
                response.isSuccess
            }.onFailure { logDebug(it.toString()) }.getOrDefault(false)
            logError("Execute Action result: $result, status: $status")
            if (result == true) {
                val messageId = when (layout.actionType) {
                    1 -> if (status) R.string.collect_success else R.string.collect_canceled
                    2 -> if (status) R.string.like_success else R.string.like_canceled
                    3 -> R.string.delete_success
                    else -> null
                }
                messageId?.let { showToast(it) }
                if (layout.actionType == 2) {
                    UserManager.loginTypes.add(2)
                } else if (layout.actionType == 1) {
                    UserManager.loginTypes.add(1)
                }
                // A one-item list. Every attached layout's observer receives it, and those with
                // the same targetId and actionType take the new status.
                f0_2.b().videoActions.value = arrayListOf(
                    VideoActionEntity(
                        layout.targetId,
                        layout.actionType,
                        status,
                    )
                )
            }
            // Runs whatever the outcome, so the icon always comes back and the loader is hidden.
            layout.binding.ivIcon.alpha = 1.0F
            layout.binding.ivLoading.visibility = View.GONE
            layout.binding.ivLoading.animate().cancel()
        }
    }
}
