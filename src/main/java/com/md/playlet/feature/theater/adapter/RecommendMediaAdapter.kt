/*
 * Turns each VideoBean into a ChapterBean, builds its media item and binds the preload manager's
 * source for it to the page holder, while a PlayerPool made from the same builder supplies
 * players. Attached holders are kept by position in holders. playAt looks a page up there, pauses
 * the other pooled players and records the current index in both the status control and the
 * manager. preloadRange hands pages over ahead of time, and preloadedUrls keeps a url from being
 * added twice.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.ChapterBean
import app.playback.PlayerPool
import app.playback.TrackSelectionHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.VideoBean
import com.md.playlet.feature.theater.adapter.viewholder.RecommendMediaHolder
import com.md.playlet.feature.theater.databinding.ItemPlayerRecommendBinding
import com.md.playlet.feature.theater.widget.BaseVideoLayout

/**
 * The pages of the home feed: one player page per recommended video, with players from a shared
 * pool and sources from a preload manager (as the series player's DetailMediaAdapter).
 */
@OptIn(UnstableApi::class)
class RecommendMediaAdapter : BaseQuickAdapter<VideoBean, RecommendMediaHolder>() {

    /** Player callback of every page (next page, play key). */
    var callbackAdapter: BaseVideoLayout.CallbackAdapter? = null
    /**
     * Its currentPlayingIndex is written by playAt and read in onViewAttachedToWindow to start a
     * page selected before its holder attached.
     */
    private val preloadStatusControl = DetailMediaAdapter.DefaultTargetPreloadStatusControl()
    val player: PlayerPool
    val preloadManager: DefaultPreloadManager

    init {
        // One builder feeds both the PlayerPool and build(), so the pool receives the builder that
        // made preloadManager.
        val builder = TrackSelectionHelper.createPreloadManagerBuilder(preloadStatusControl)
        player = PlayerPool(builder)
        preloadManager = builder.build().apply {
            addListener(DetailMediaAdapter.DefaultPreloadManagerListener())
        }
    }

    /** Holders attached to the window, by adapter position. */
    val holders = mutableMapOf<Int, RecommendMediaHolder>()

    /** Play urls already handed to the preload manager, and the media items preloaded for them. */
    val preloadedUrls = mutableSetOf<String>()
    val pendingPreloads = ArrayDeque<MediaItem>()

    /**
     * Hands count pages from start (rightwards, or leftwards) to the preload manager, each url
     * once; pages without a play url are skipped.
     */
    fun preloadRange(start: Int, count: Int, fromRight: Boolean) {
        // fromRight covers start to start+count-1, otherwise start-count+1 to start: start 5,
        // count 3 gives 5, 6, 7 or 3, 4, 5; count 0 or less gives an empty range.
        val range = if (fromRight) start until start + count else (start - count + 1)..start
        for (position in range) {
            // A position with no item, no play url or no buildable media item is skipped before
            // anything is recorded.
            val chapter = getItem(position)?.toChapter() ?: continue
            val url = chapter.playUrl ?: continue
            val mediaItem = DetailMediaAdapter.buildMediaItem(position, chapter) ?: continue
            // add returns false for a url already handed over, so revisiting a page adds nothing
            // to the queue or the manager.
            if (preloadedUrls.add(url)) {
                pendingPreloads.addLast(mediaItem)
                preloadManager.add(mediaItem, position)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecommendMediaHolder {
        val binding = ItemPlayerRecommendBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecommendMediaHolder(binding, player).also {
            it.itemView.addOnAttachStateChangeListener(it)
        }
    }

    override fun onBindViewHolder(holder: RecommendMediaHolder, position: Int, item: VideoBean?) {
        item ?: return
        val chapter = item.toChapter()
        bindMediaSource(holder, position, chapter)
        holder.binding.videoPlayer.callback = callbackAdapter
        holder.binding.videoPlayer.danmakuVisible = item.openBarrage
        holder.binding.videoPlayer.bindVideo(position, item, chapter)
    }

    /**
     * "update_transition": the video took over the chapter played on the series page, so the page
     * is bound again and its player set up with the new source.
     */
    override fun onBindViewHolder(holder: RecommendMediaHolder, position: Int, item: VideoBean?, payloads: List<Any>) {
        // The transition payload rebinds fully. If the holder already owns a player, it is flagged
        // pendingPlay and set up again so it takes the source just bound. Any other payload list
        // goes to the base adapter.
        if (payloads.contains(PAYLOAD_TRANSITION)) {
            onBindViewHolder(holder, position, item)
            holder.player?.let {
                holder.pendingPlay = true
                holder.setupPlayer(it)
            }
        } else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val mediaHolder = holder as? RecommendMediaHolder ?: return
        // The key is the position at attach time, and playAt can only reach pages present in this
        // map.
        holders[mediaHolder.bindingAdapterPosition] = mediaHolder
        // A page selected before its holder attached (a jump past the next page) starts now.
        if (mediaHolder.bindingAdapterPosition == preloadStatusControl.currentPlayingIndex) playAt(mediaHolder.bindingAdapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holders.remove(holder.bindingAdapterPosition)
    }

    /**
     * Plays the page at position, or has it play once its player arrives; the other players are
     * paused.
     */
    fun playAt(position: Int) {
        // E.g. playAt(4): if page 4 is attached with a player, the other pooled players pause and
        // it plays; if attached without one, pendingPlay is set; if not attached, only an error is
        // logged.
        val holder = holders[position]
        if (holder == null) {
            logError("playAt, position: $position, holder is null")
        } else {
            val player = holder.player
            if (player != null) {
                logVerbose("playAt, position: $position")
                this.player.pauseOthers(player)
                player.play()
            } else {
                holder.pendingPlay = true
            }
        }
        // The index is recorded even when no holder was found, which is what lets
        // onViewAttachedToWindow start that page once its holder attaches.
        preloadStatusControl.currentPlayingIndex = position
        preloadManager.setCurrentPlayingIndex(position)
    }

    private fun bindMediaSource(holder: RecommendMediaHolder, position: Int, chapter: ChapterBean) {
        val mediaItem = DetailMediaAdapter.buildMediaItem(position, chapter) ?: return
        // A page never preloaded has no source yet, so it is added at its position and asked for
        // again; holder.mediaSource is assigned only when a source comes back.
        var source = preloadManager.getMediaSource(mediaItem)
        if (source == null) {
            preloadManager.add(mediaItem, position)
            source = preloadManager.getMediaSource(mediaItem)
        }
        source?.let { holder.mediaSource = it }
    }

    companion object {
        const val PAYLOAD_TRANSITION = "update_transition"

        /** The chapter a feed video plays. */
        fun VideoBean.toChapter() = ChapterBean(
            chapterId = chapterId,
            chapterName = chapterName,
            commentCount = commentCount,
            cover = chapterCover,
            isLike = isLike,
            likeCount = likeCount,
            playUrl = playUrl,
            subtitleUrl = subtitleUrl,
            isHorizontal = isHorizontal
        )
    }
}
