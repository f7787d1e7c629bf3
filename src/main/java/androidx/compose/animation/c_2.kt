package androidx.compose.animation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.md.playlet.core.common.ext.logInfo
import com.mbridge.msdk.foundation.same.report.l
import java.lang.reflect.Constructor

class c_2 : DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, MaxAdRevenueListener {

    override fun getConstructor(): Constructor<out Extractor>? = throw UnsupportedOperationException("lambda internal to androidx.media3")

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
        fun b(s: String): l = l.b(s).a()
    }
}
