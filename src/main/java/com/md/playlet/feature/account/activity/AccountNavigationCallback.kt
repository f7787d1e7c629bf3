/*
 * Dispatches by kind and, unlike the sibling callbacks, returns a value: Unit for each UI branch
 * and a group lookup for the last. Kind 0 opens email verification after a successful
 * registration, and kind 1 fills the timing dialog list. Kind 2 selects a theater tab by tag id,
 * and kind 3 locks portrait for a recommend layout. Other kinds index a MatchGroupCollection.
 * safeStartActivity is the launcher kind 0 uses.
 */
package com.md.playlet.feature.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.md.playlet.core.ui.ext.lockPortrait
import com.md.playlet.feature.theater.dialog.PlayerTimingDialog
import com.md.playlet.feature.theater.fragment.TheaterFragment
import com.md.playlet.feature.theater.widget.RecommendVideoLayout
import com.safedk.android.utils.Logger

class AccountNavigationCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as RegisterActivity
                val it = p1 as Boolean
                if (it) {
                    val activity1 = activity.activity
                    val title = activity.viewModel.email
                    val content = activity.viewModel.password
                    val code = activity.viewModel.inviteCode
                    val intent = Intent(activity1, VerifyEmailActivity::class.java)
                    // The register form's email, password and invite code travel under the title,
                    // content and code keys, with type 0.
                    intent.putExtra("key_type", 0)
                    intent.putExtra("key_title", title)
                    intent.putExtra("key_content", content)
                    intent.putExtra("key_code", code)
                    safeStartActivity(activity1, intent)
                }
                return Unit
            }
            1 -> {
                val dialog = target as PlayerTimingDialog
                val it = p1 as List<Nothing>?
                dialog.adapter?.submitList(it)
                return Unit
            }
            2 -> {
                val fragment = target as TheaterFragment
                val it = p1 as Int?
                var index = 0
                // Example: with tag ids 5, 8 and 9 and an argument of 8, the loop stops at index
                // 1. A null argument or an unknown id leaves index at -1, and a null tag list
                // leaves it at 0.
                val tags = fragment.pagerAdapter?.tags
                if (tags != null) {
                    for (tag in tags) {
                        if (it != null && tag.tagId == it) {
                            fragment.binding.viewPager.setCurrentItem(index)
                            return Unit
                        }
                        index++
                    }
                    index = -1
                }
                fragment.binding.viewPager.setCurrentItem(index)
                return Unit
            }
            3 -> {
                val layout = target as RecommendVideoLayout
                // The argument is only checked to be a View; the view itself is not used.
                p1 as View
                layout.activity?.let { it.lockPortrait() }
                return Unit
            }
            else -> {
                val groups = target as MatchGroupCollection
                // The argument is the group index handed to the collection's indexer.
                return groups[p1 as Int]
            }
        }
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The call is logged first; a null intent then returns without starting anything.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
