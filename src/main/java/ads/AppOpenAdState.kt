/*
 * Process-wide holder of the current app open ad, its manager and whether it is showing.
 */
package ads

import com.md.playlet.core.model.bean.ad.AppOpenAdBean

object AppOpenAdState {
    var isShowing = false
    var appOpenAd: AppOpenAdBean? = null
    var appOpenAdManager: AppOpenAdManager? = null
}
