package com.md.playlet.feature.theater.dialog

import android.view.View
import com.md.playlet.feature.theater.databinding.DialogPostDanmakuBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel

/**
 * Shared click listener: type 0 posts the danmaku typed in a [PostDanmakuDialog],
 * any other type belonged to an ad SDK's own view and is not built here.
 */
class PostDanmakuClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as PostDanmakuDialog).run {
                    (viewModel as PlayerViewModel).run {
                        // The text is sent as typed; this method does no trimming and no empty
                        // check.
                        val content = (target.binding as DialogPostDanmakuBinding).commentEdit.text.toString()
                        postDanmaku(target.itemId, target.position, content)
                    }
                }
            }
            else -> {
                // Other types were a click lambda inside an ad SDK's own view, which that SDK keeps
                // internal.
                throw UnsupportedOperationException("ComponentHorizontalScrollView click is internal to the ad SDK")
            }
        }
    }
}
