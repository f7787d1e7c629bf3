package com.md.playlet.feature.account.activity

import app.purchase.PurchasedDetailBean
import coil3.load
import coil3.request.lifecycle
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.wallet.activity.MyPurchasedTakenDownActivity

/**
 * Observers chosen by [a]. 2: a taken-down series' details on MyPurchasedTakenDownActivity: cover,
 * name and update state in the header, the bought episodes in the list.
 */
class ActivityCallbackLambda(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (a) {
            2 -> {
                val activity = b as MyPurchasedTakenDownActivity
                val info = value as PurchasedDetailBean?
                activity.contentBinding.ivImage.load(info?.cover) {
                    lifecycle(activity)
                    setDefaultPlaceholder()
                }
                activity.contentBinding.tvTitle.text = info?.seriesName
                activity.contentBinding.tvUpdateStatus.text = when (info?.seriesProgress) {
                    1 -> R.string.video_completed.getStringCompat()
                    2 -> R.string.video_updating.getStringCompat()
                    else -> null
                }
                activity.adapter.submitList(info?.chapters)
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
