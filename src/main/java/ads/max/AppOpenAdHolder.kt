/*
 * Mutable state shared between AppOpenAdLoadTask, which creates and stores appOpenAd, and
 * AppOpenAdFinishTask, which destroys it.
 */
package ads.max

import ads.config.AdEntity
import android.app.Activity
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * State of the app open ad: its entity, its listener and the MAX ad once a load started.
 */
class AppOpenAdHolder(val activity: Activity?) {
    var entity: AdEntity? = null
    var listener: MaxAdListener? = null
    var appOpenAd: MaxAppOpenAd? = null
}
