/*
 * A callback that runs initAds on the MainActivity it was built with each time it is invoked.
 */
package com.google.android.gms.internal.ads

import com.md.playlet.MainActivity

/**
 * Continues the app start once the app open ad has finished: the same initAds that runs when no
 * app open ad is shown.
 */
class qo1(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.initAds()
    }
}
