/*
 * Keeps the shared state of a playback sleep timer: the running countdown, the player layout to
 * pause, the current mode and a status entity. A finished countdown or a direct reset returns
 * everything to NoneMode.
 */
package app.playback

import android.os.CountDownTimer
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.feature.theater.widget.BaseVideoLayout
import app.storage.MmkvStore
import ads.config.TimingEntity
import ads.config.TimingMode

object PlaybackTiming {
    var timer: PlaybackTimer? = null
    var playerLayout: k7_2? = null
    var timingMode: TimingMode = TimingMode.NoneMode
    val records = ArrayList<String>()
    var timingStatus = TimingEntity(0, "未开启", TimingMode.NoneMode)

    /**
     * Publishes NoneMode through timingEvent and restores the default status, so observers see the
     * reset.
     */
    fun resetTiming() {
        timingMode = TimingMode.NoneMode
        f0_2.b().timingEvent.setValue(timingMode)
        timingStatus = TimingEntity(0, "未开启", TimingMode.NoneMode)
        records.clear()

        logInfo("timing mode has been reset")
    }

    class PlaybackTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Saving the remaining milliseconds under key_player_timing on each tick keeps the stored
         * value current.
         */
        override fun onTick(millisUntilFinished: Long) {
            logError("onTick, millis: $millisUntilFinished")
            // Keep the remaining time stored on every tick
            MmkvStore.put(millisUntilFinished, "key_player_timing")
        }

        /**
         * Resets the timing state and stores 0 remaining. It pauses the player only if
         * playerLayout is set.
         */
        override fun onFinish() {
            logInfo("onFinish")
            resetTiming()
            MmkvStore.put(0L, "key_player_timing")
            playerLayout?.let { (it.a as BaseVideoLayout).pausePlayer() }
        }
    }
}
