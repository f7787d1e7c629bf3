package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.compose.runtime.j0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ListenerSet
import androidx.work.WorkerKt
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.databinding.ActivityRechargeBinding
import java.util.concurrent.Executor
import app.purchase.Goods

/**
 * The same a and b are read by role. Resolver needs Executor and Function0, clicks need the
 * binding and activity, and analytics needs EventTime and AudioAttributes.
 */
class s_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, CallbackToFutureAdapter.Resolver<Any?>, BaseQuickAdapter.c_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return WorkerKt.c(a as Executor, b as Function0<Any?>, completer)
    }

    override fun b(
        adapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int,
    ) {
        val r = a as ActivityRechargeBinding
        val act = b as RechargeActivity

        // 点击重试
        if (r.clRetry.visibility == View.VISIBLE) {
            // While the retry layout is visible, every item click only retries payment and never
            // reaches onGoodsClick.
            act.getPaymentHelper().retry(false, j0_2(act, 2))
            return
        }

        // 点击项目
        val item = act.vipAdapter.i(position) as Goods? ?: return
        act.getViewModel().onGoodsClick(item, true)
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.g(a as AnalyticsListener.EventTime, b as AudioAttributes, listener)
    }
}
