/*
 * Dispatches a one-argument callback on the kind number fixed at construction, and casts target to
 * the host that kind expects. Kind 0 stores a verification code on a RegisterActivity's view
 * model. Kind 1 passes a Long/String pair to a PlayerActivity's danmaku layout. Any other kind
 * dismisses a PostDanmakuDialog.
 */
package com.md.playlet.feature.account.activity

import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding
import com.md.playlet.feature.theater.dialog.PostDanmakuDialog

class ActivityActionCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val activity = target as RegisterActivity
            activity.viewModel.verifyCode = value as String
            Unit
        }
        1 -> {
            val activity = target as PlayerActivity
            val pair = value as Pair<Long, String>?
            val layout = activity.danmakuLayout()
            if (layout != null) {
                layout.setDanmakuCacheKey(pair!!)
            }
            Unit
        }
        else -> {
            val dialog = target as PostDanmakuDialog
            // A null bean leaves the dialog open, and the comment field is touched only while the
            // dialog's binding still exists.
            if ((value as DanmakuBean?) != null) {
                val binding = dialog.binding as DialogPostDanmakuBinding?
                if (binding != null) {
                    com.blankj.utilcode.util.k.a(binding.commentEdit)
                }
                dialog.dismiss()
            }
            Unit
        }
    }
}
