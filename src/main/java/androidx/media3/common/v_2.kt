/*
 * Runs as the system splash exits, in a fixed order: remove the system view, add the brand layer,
 * then start the privacy check.
 */
package androidx.media3.common

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.md.playlet.MainActivity
import com.md.playlet.databinding.LayoutSplashBrandBinding

/**
 * When the system splash screen leaves, the brand layer takes its place and the start goes on
 * with the privacy consent check.
 */
class v_2(private val activity: MainActivity) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        splashScreenViewProvider.remove()
        val brand = LayoutSplashBrandBinding.inflate(activity.layoutInflater)
        // The binding is kept on the activity, so code there can reach the layer later.
        activity.splashBrandBinding = brand
        // Added as a full-size child of the content root, so it covers the content until it is
        // removed.
        activity.contentBinding.root.addView(brand.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        activity.viewModel.checkPrivacyPolicyState()
    }
}
