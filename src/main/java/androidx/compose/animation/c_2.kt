package androidx.compose.animation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.md.playlet.core.common.ext.logInfo

// R8 also merged media3's extension constructor supplier here; that interface is private to media3, so
// this class implements only the revenue listener.
class c_2 : MaxAdRevenueListener {

    /**
     * The paid revenue is only logged here; nothing else is reported or stored.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val adUnitId = ad.adUnitId
        val placement = ad.placement
        val networkName = ad.networkName
        val revenue = ad.revenue
        logInfo("RewardAd, adUnitId: $adUnitId, placement: $placement, networkName: $networkName, revenue: $revenue")
    }

    companion object {
        /**
         * Measures with the packed constraints, appends the placeable and returns i + i1, so i =
         * 10 and i1 = 5 give 15.
         */
        @JvmStatic
        fun a(measurable: Measurable, constraints: Long, list: ArrayList<Placeable>, i: Int, i1: Int): Int {
            list.add(measurable.measure(Constraints(constraints)))
            return i + i1
        }

        @JvmStatic
        fun b(s: String): Any = throw UnsupportedOperationException("lambda internal to the Mintegral SDK")
    }
}
