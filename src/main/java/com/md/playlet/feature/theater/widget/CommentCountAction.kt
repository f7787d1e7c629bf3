/*
 * A click handler that opens the comment dialog on the given RecommendVideoLayout, passing the
 * video's current comment count.
 */
package com.md.playlet.feature.theater.widget

import android.view.View
import com.md.playlet.core.model.bean.theater.VideoBean

class CommentCountAction(private val video: VideoBean, private val layout: RecommendVideoLayout) :
    (View) -> Unit {

    override fun invoke(view: View) {
        layout.showCommentDialog(video.commentCount)
    }
}
