/*
 * A click handler that opens the theater player page for one video, carrying over where the inline
 * preview had reached. It stores the layout's current position in
 * TrackSelectionHelper.lastSwitchTime and copies the VideoBean into a VideoEntity. It then passes
 * the series id, the entity and, when userIdProvider is not null, its chapterId to
 * Router.Navigator.openPage.
 */
package com.md.playlet.feature.theater.widget

import android.view.View
import app.bean.ChapterBean
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.core.model.entity.VideoEntity
import com.md.playlet.core.ui.util.Router
import app.ui.feature.VideoIntentInit
import app.playback.TrackSelectionHelper

class PlayerLaunchAction(
    private val layout: RecommendVideoLayout,
    private val video: VideoBean,
    private val userIdProvider: ChapterBean?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The current position is stored for the player. playProgress gets it divided by 1000;
        // for example, 65400 gives 65 with integer arithmetic.
        TrackSelectionHelper.lastSwitchTime = layout.currentPosition
        val position = TrackSelectionHelper.lastSwitchTime / 1000;
        // Every field except playProgress is taken unchanged from the bean. The player therefore
        // opens with the preview's collect, like and comment state.
        val videoEntity = VideoEntity(
            seriesId = video.seriesId,
            seriesName = video.seriesName,
            seriesCount = video.seriesCount,
            isCollect = video.isCollect,
            openBarrage = video.openBarrage,
            chapterId = video.chapterId,
            chapterName = video.chapterName,
            chapterCover = video.chapterCover,
            playUrl = video.playUrl,
            subtitleUrl = video.subtitleUrl,
            isHorizontal = video.isHorizontal,
            isLike = video.isLike,
            likeCount = video.likeCount,
            commentCount = video.commentCount,
            playProgress = position,
            transPosition = video.transPosition
        )
        // The target page is chosen by the action string. id2 is null when userIdProvider is null.
        Router.Navigator.openPage(
            view.context, "playlet.intent.action.theater.player", VideoIntentInit(
            id = video.seriesId,
            video = videoEntity,
            id2 = userIdProvider?.chapterId
        )
        )
    }
}
