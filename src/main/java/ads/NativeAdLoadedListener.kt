/*
 * A callback that receives the view of a native ad once it has loaded.
 */
package ads

import android.view.View

interface NativeAdLoadedListener {
    fun onAdLoaded(adView: View)
}
