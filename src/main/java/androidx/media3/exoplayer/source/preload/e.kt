/*
 * Wraps one value, a, and serves it through several callback interfaces, with each working method
 * casting a to the type it needs. As an OkHttp EventListener.Factory it hands back a itself. As an
 * insets listener it treats a as a BaseVmActivity, pads the given view by the system bar and
 * cutout insets, and passes those values to the activity and its event view model.
 */
package androidx.media3.exoplayer.source.preload

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.activity.BaseVmActivity
import ads.config.SystemBarsEntity
import okhttp3.Call
import okhttp3.EventListener

class e(@JvmField val a: Any?) :
  ListenerSet.Event<Any?>, Function<Any?, Any?>, EventListener.Factory,
  OnApplyWindowInsetsListener {
    override fun apply(input: Any?): Any? {
        throw UnsupportedOperationException("lambda internal to the AppLovin SDK")
    }

    override fun create(call: Call): EventListener {
        // Every Call gets the same listener instance, so any state it keeps is shared across
        // calls. a must be an EventListener or this throws ClassCastException.
        return a as EventListener
    }

    override fun invoke(listener: Any) {
        throw UnsupportedOperationException("lambda internal to androidx.media3")
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = a as BaseVmActivity
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        logVerbose("systemBarsInsets: $insets")
        activity.topInset = insets.top
        activity.bottomInset = insets.bottom
        val topPadding = if (activity.isHomePage()) 0 else insets.top
        val bottomPadding = if (activity.isMainActivity()) 0 else insets.bottom
        view.setPadding(insets.left, topPadding, insets.right, bottomPadding)

        if (activity.hasTitleBar()) {
            val titlePaddingTop = if (activity.isHomePage()) insets.top else 0
            activity.titleBarLayout.setPadding(0, titlePaddingTop, 0, 0)
        }
        activity.eventViewModel.systemBarsInsets.postValue(SystemBarsEntity(insets.top, insets.bottom))
        activity.onTopInsetApplied(insets.top)
        activity.onBottomInsetApplied(insets.bottom)
        activity.onInsetsApplied(insets)
        // CONSUMED stops these insets from reaching child views, so children must rely on the
        // stored or posted values.
        return WindowInsetsCompat.CONSUMED
    }

}
