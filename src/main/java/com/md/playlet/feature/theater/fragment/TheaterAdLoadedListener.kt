/*
 * After a native ad loads, ads are inserted into the fragment's list only if that list exists and
 * its scroll state is 0.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import ads.NativeAdLoadedListener

internal class TheaterAdLoadedListener(private val fragment: TheaterItemFragment) : NativeAdLoadedListener {

    override fun onAdLoaded(view: View) {
        fragment.contentBinding?.recyclerView?.takeIf { it.getScrollState() == 0 }?.let {
            TheaterItemFragment.insertAdsIfVisible(fragment)
        }
    }
}
