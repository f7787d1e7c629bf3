/*
 * Bundles several unrelated callbacks into one Function1. The constructor stores a receiver b and
 * a branch index a, and invoke casts b and its argument to the types that branch expects. The
 * branches size a status-bar layout, push a ranking load error into view-model state, and show a
 * recharge cover image with a click handler. A receiver or argument of the wrong type for the
 * chosen index fails with ClassCastException.
 */
package androidx.compose.runtime

import coil3.request.lifecycle
import coil3.request.target

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.model.bean.theater.RecommendConfigBean
import com.md.playlet.core.network.AppException
import com.md.playlet.feature.theater.viewmodel.RankingViewModel
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.activity.RechargeClickListener
import ads.config.DataResult
import ads.config.SystemBarsEntity
import app.ui.config.ViewOptions

// Runs one of several lambda bodies, chosen by the index passed at construction

class u0_2 (
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch except 0 returns Unit, and any index outside 0 to 3 falls to the else branch,
     * which does nothing.
     */
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> run {
                throw UnsupportedOperationException("lambda internal to androidx.compose.runtime")
            }
            1 -> run {
                val entity = b as SystemBarsEntity
                val params = value as ConstraintLayout.LayoutParams
                // Only the passed LayoutParams object is changed; its height becomes the entity's
                // status bar height.
                params.height = entity.statusBarHeight
                Unit
            }
            2 -> run {
                val model = b as RankingViewModel
                val exception = value as AppException
                // LiveData setValue dispatches at once, so observers of rankingState get the error
                // before refreshLiveData changes.
                model.rankingState.setValue(DataResult.ErrorFactory.error(exception.errorMsg, true))
                model.refreshLiveData.setValue(ViewOptions(true, false))
                Unit
            }
            3 -> run {
                val activity = b as RechargeActivity
                val bean = value as RecommendConfigBean
                val coverView = activity.contentBinding.ivImage
                // The cover is made visible before and apart from the request, so it stays shown
                // even if the load fails.
                coverView.visibility = View.VISIBLE
                val cover = bean.cover
                val imageLoader = coil3.SingletonImageLoader.get(coverView.context)
                val builder = coil3.request.ImageRequest.Builder(coverView.context).data(cover)
                builder.target(coverView)
                // Ties the Coil request to the activity's lifecycle rather than to the view's.
                builder.lifecycle(activity.activity)
                imageLoader.enqueue(builder.build())
                coverView.setOnClickListener(RechargeClickListener(activity, bean))
                Unit
            }
            else -> run {
                // Network state changes need no handling here
                Unit
            }
        }
    }
}
