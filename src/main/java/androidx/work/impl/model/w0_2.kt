/*
 * Routes a pushed value by kind. Kind 2 ignores the value and asks the comment sheet to load its
 * ad, and kind 3 passes the value as the history list. Every other kind, 1 included, treats target
 * as the Mine page and sets its VIP button from the value.
 */
package androidx.work.impl.model

import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.md.playlet.feature.theater.fragment.SearchMainFragment

/**
 * App-owned observer; kind 1: the VIP gift coin state of the Mine page sets the VIP button.
 * Kind 2: the comment sheet's ad configs arrived, so it tries to load its native ad.
 * Kind 3: the search history of the search home (SearchMainFragment.showHistory).
 */
class w0_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 2) return (target as CommentListDialog).loadAd()
        @Suppress("UNCHECKED_CAST")
        if (kind == 3) return (target as SearchMainFragment).showHistory(value as List<String>?)
        val fragment = target as MineFragment
        // A null coin state returns without touching the button.
        val gainStatus = value as Int? ?: return
        fragment.updateVipButton(gainStatus, null)
    }
}
