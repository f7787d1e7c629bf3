package com.md.playlet.feature.theater.dialog

import android.view.View
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel

/**
 * Shared click listener: type 0 posts the danmaku typed in a [PostDanmakuDialog],
 * any other type forwards the click to a [ComponentHorizontalScrollView].
 */
class PostDanmakuClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as PostDanmakuDialog).run {
                    (viewModel.value as PlayerViewModel).run {
                        // The text is sent as typed; this method does no trimming and no empty
                        // check.
                        val content = (target.binding as DialogPostDanmakuBinding).commentEdit.text.toString()
                        postDanmaku(target.itemId, target.position, content)
                    }
                }
            }
            else -> {
                // A non-zero type expects a ComponentHorizontalScrollView target; any other target
                // makes the cast throw.
                ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            }
        }
    }
}
