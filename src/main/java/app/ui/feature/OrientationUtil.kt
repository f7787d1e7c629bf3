/*
 * Sets an activity's requested orientation from the ratio of the screen's long side to its short
 * side and from its smallest width. It uses the given Configuration or, when that is null, the
 * activity's current one, and logs the inputs at verbose level.
 */
package app.ui.feature

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.activity.BaseVmActivity
import kotlin.math.max
import kotlin.math.min

object OrientationUtil {

    @SuppressLint("SourceLockedOrientationActivity")
    fun applyOrientation(activity: BaseVmActivity, configuration: Configuration?) {
        val config: Configuration = configuration ?: activity.resources.configuration

        // en: Screen aspect ratio
        // cn: 屏幕的长/宽比例
        val aspectRatio = max(
            config.screenWidthDp,
            config.screenHeightDp
        ) / min(
            config.screenWidthDp,
            config.screenHeightDp
        ).toFloat()

        val widthDp = config.screenWidthDp
        val heightDp = config.screenHeightDp
        val smallestWidthDp = config.smallestScreenWidthDp
        logVerbose("ConfigUtil, widthDp: $widthDp, heightDp: $heightDp, " +
                "aspectRatio: $aspectRatio, smallestScreenWidthDp: $smallestWidthDp")

        // 4 / 3f is float division, about 1.333. A 411x891dp screen gives a ratio of 2.17 with a
        // width under 600, so it is set to portrait; 600x700dp gives 1.17, so it is unspecified; a
        // tablet with a smallest width of 800dp passes on width alone.
        if (aspectRatio < 4 / 3f
            || config.smallestScreenWidthDp >= 600
        ) {
            // Near-square screens and screens at least 600dp wide may rotate freely;
            // all others are locked to portrait.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
