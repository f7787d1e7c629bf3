/*
 * One class serves three callback roles, and the two fields change type with the role: an executor
 * and a block for attachCompleter, a recharge binding and activity for onClick, and an event time
 * and audio attributes for invoke. Each instance is therefore built for one role, and calling
 * another role's method throws ClassCastException. Item taps either retry pending orders or
 * request trade info for the tapped goods.
 */
package androidx.media3.exoplayer.analytics

import android.view.View
import androidx.compose.runtime.j0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ListenerSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.feature.wallet.activity.RechargeActivity
import com.md.playlet.feature.wallet.databinding.ActivityRechargeBinding
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import app.purchase.GoodsBean

class s_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : ListenerSet.Event<AnalyticsListener>, CallbackToFutureAdapter.Resolver<Any?>,
    BaseQuickAdapter.OnItemClickListener<GoodsBean> {

    /**
     * Runs the block on the executor and completes with its result or its exception; a cancelled
     * future skips the block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cancelled = AtomicBoolean(false)
        // The listener runs on the thread that cancels, so the flag is set as soon as the future
        // is cancelled; a cancellation while the block is running does not stop it.
        completer.addCancellationListener({ cancelled.set(true) }, Executor { it.run() })
        (a as Executor).execute {
            if (cancelled.get()) return@execute
            try {
                completer.set((b as Function0<Any?>).invoke())
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
        // CallbackToFutureAdapter uses the returned value only as a description of the future.
        return Unit
    }

    override fun onClick(
        adapter: BaseQuickAdapter<GoodsBean, *>,
        clickedView: View,
        position: Int,
    ) {
        val r = a as ActivityRechargeBinding
        val act = b as RechargeActivity

        // 点击重试
        if (r.clRetry.visibility == View.VISIBLE) {
            // While the retry layout is visible, every item click only retries payment and never
            // reaches getOwnTradeInfo.
            act.paymentHelper.checkPendingOrders(false, j0_2(act, 2) as () -> Unit)
            return
        }

        // 点击项目
        val item = act.vipAdapter.getItem(position) ?: return
        act.viewModel.getOwnTradeInfo(item, true)
    }

    override fun invoke(listener: AnalyticsListener) {
        listener.onAudioAttributesChanged(a as AnalyticsListener.EventTime, b as AudioAttributes)
    }
}
