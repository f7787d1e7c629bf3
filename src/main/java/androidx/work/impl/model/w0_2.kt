package androidx.work.impl.model

import com.md.playlet.feature.account.fragment.MineFragment

/**
 * App-owned observer; kind 1: the VIP gift coin state of the Mine page sets the VIP button.
 */
class w0_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as MineFragment
        val gainStatus = value as Int? ?: return
        fragment.updateVipButton(gainStatus, null)
    }
}
