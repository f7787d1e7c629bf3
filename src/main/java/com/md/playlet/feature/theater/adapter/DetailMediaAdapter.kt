/*
 * Feeds a vertical list of chapters into video holders and keeps a sliding window of chapters
 * preloaded around what is on screen. Each bound holder gets its media source from one
 * DefaultPreloadManager, which adds the chapter first when it does not have it yet. When a holder
 * attaches within two positions of either end of mediaQueue, two more neighbours are added on that
 * side, and up to two are trimmed from the other side once the window holds more than ten. The
 * player pool and the manager come from one builder, and both are released when the adapter leaves
 * its RecyclerView.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.C.SELECTION_FLAG_FORCED
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.common.collect.ImmutableList
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.adapter.viewholder.DetailMediaHolder
import com.md.playlet.feature.theater.widget.BaseVideoLayout
import com.md.playlet.feature.theater.databinding.ItemPlayerDetailBinding
import app.bean.ChapterBean
import app.bean.SeriesDetailBean
import app.playback.PlayerPool
import app.playback.TrackSelectionHelper
import kotlin.math.abs

@OptIn(UnstableApi::class)
class DetailMediaAdapter : BaseQuickAdapter<ChapterBean, DetailMediaHolder>() {

    /**
     * Read at bind time, so changing it only affects later binds and payload refreshes.
     */
    var series: SeriesDetailBean? = null
    var playerCallback: BaseVideoLayout.PlayerCallback? = null
    /**
     * Preload window as (media item, adapter position) pairs; the first and last entries are taken
     * as the leftmost and rightmost preloaded positions, and chapters without a play URL leave
     * gaps in the positions.
     */
    private val mediaQueue: ArrayDeque<Pair<MediaItem, Int>> = ArrayDeque()
    /**
     * Decides how far each preload index is loaded, from its distance to currentPlayingIndex.
     */
    val preloadStatusControl = DefaultTargetPreloadStatusControl()
    val preloadController: PlayerPool
    val preloadManager: DefaultPreloadManager

    /**
     * The builder carries preloadStatusControl; it is handed to PlayerPool and then built into the
     * manager that every holder's media source comes from.
     */
    init {
        val builder = TrackSelectionHelper.createPreloadManagerBuilder(preloadStatusControl)
        preloadController = PlayerPool(builder)
        preloadManager = builder.build().apply {
            // The listener only logs completions and errors.
            addListener(DefaultPreloadManagerListener())
        }
    }

    /**
     * On-screen holders keyed by adapter position; filled on attach and emptied on detach and when
     * the adapter leaves its RecyclerView.
     */
    val attachedHolders = mutableMapOf<Int, DetailMediaHolder>()

    /** The preload manager and its window, under the names the series observer uses. */
    val player: DefaultPreloadManager get() = preloadManager
    val preloadedItems: ArrayDeque<Pair<MediaItem, Int>> get() = mediaQueue

    /** Replaces the item at position and redraws it with payload (a partial rebind). */
    fun set(position: Int, payload: Any?, data: ChapterBean) {
        // Copies the list, replaces one entry and reassigns items instead of editing in place; a
        // position outside the list makes the index assignment throw.
        items.toMutableList().also { it[position] = data }.let { items = it }
        // The payload picks the matching branch of the payload onBindViewHolder, e.g.
        // PAYLOAD_PAY_CHAPTER to hand the new source to an existing player.
        notifyItemChanged(position, payload)
    }

    /**
     * Grows the window from outside, following the same rules as addMediaItems.
     */
    fun addPreloadItems(startIdx: Int, count: Int, fromRight: Boolean) = addMediaItems(startIdx, count, fromRight)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DetailMediaHolder {
        val binding = ItemPlayerDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        // Every holder shares the adapter's pool and listens to its own view's attach and detach
        // events.
        return DetailMediaHolder(binding, preloadController).also {
            it.itemView.addOnAttachStateChangeListener(it)
        }
    }

    override fun onBindViewHolder(holder: DetailMediaHolder, position: Int, item: ChapterBean?) {
        holder.bindMediaSource(position, item)
    }

    override fun onBindViewHolder(
        holder: DetailMediaHolder,
        position: Int,
        item: ChapterBean?,
        payloads: List<Any>
    ) {
        logVerbose("onBindViewHolder, position: $position, payloads: $payloads")

        // The payload checks are independent, so one bind carrying several payloads runs every
        // matching branch in this order.
        if (payloads.contains(PAYLOAD_PAY_CHAPTER)) {
            // After an unlock the source is fetched again and handed to the holder's existing
            // player, if it has one.
            holder.bindMediaSource(position, item)
            if (holder.player != null) {
                logInfo("setup player after unlock chapter, position: $position")
                holder.setupPlayer(holder.player!!)
            }
        }

        if (payloads.contains(PAYLOAD_REBIND_DATA)) {
            // Same as the pay branch, but it also rebinds the chapter views with the current
            // series and callback.
            holder.bindMediaSource(position, item)
            holder.bindChapter(position, series, item, playerCallback)
            if (holder.player != null) {
                logInfo("setup player after unlock chapter, position: $position")
                holder.setupPlayer(holder.player!!)
            }
        }

        // Only updates the video layout's fields; the media source and player stay as they are.
        if (payloads.contains(PAYLOAD_NEW_DATA)) {
            logInfo("refresh player data, position: $position")
            val seriesDetailBean = series
            holder.binding.videoPlayer.apply {
                listPosition = position
                seriesId = seriesDetailBean?.seriesId
                episode = seriesDetailBean
                chapterBean = item
            }
        }

        // Danmaku visibility follows the series' openBarrage flag; a null series hides it.
        if (payloads.contains(PAYLOAD_POST_DANMAKU)) {
            holder.binding.videoPlayer.updatePostDanmaku()
            val seriesDetailBean = series
            holder.binding.videoPlayer.danmakuVisible = seriesDetailBean?.openBarrage == true
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Pooled players are released before the manager, and every holder is forgotten.
        preloadController.releaseAll()
        preloadManager.release()
        attachedHolders.clear()
        logError("releasePreload...")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val playerHolder = holder as? DetailMediaHolder ?: return
        val position = playerHolder.bindingAdapterPosition
        logVerbose("onViewAttachedToWindow: $position")

        // A null item skips tracking, window moves and binding.
        val item = getItem(position)
        if (item != null){
            attachedHolders[position] = playerHolder
            // The window only moves once mediaQueue has entries. Example: window 1..10 and
            // position 8 attaches: 10 - 8 = 2, so 11 and 12 are added, and the left trim then
            // drops 1 and 2, leaving 3..12.
            if (mediaQueue.isNotEmpty()){
                val leftMostIdx = mediaQueue.first().second
                val rightMostIdx = mediaQueue.last().second
                if (rightMostIdx - position <= 2){
                    logVerbose("onViewAttachedToWindow: Approaching to the rightmost item, $rightMostIdx")
                    addMediaItems(rightMostIdx + 1, 2, true)
                    trimMediaQueue(fromRight = false)
                }else if(position - leftMostIdx <= 2){
                    logVerbose("onViewAttachedToWindow: Approaching to the leftmost item, $leftMostIdx")
                    // Example: window 4..15 and position 5 attaches: 15 - 5 = 10 but 5 - 4 = 1, so
                    // 3 and 2 go to the front and the right trim drops 15 and 14.
                    addMediaItems(leftMostIdx - 1, 2, false)
                    trimMediaQueue(fromRight = true)
                }
            }
            // The chapter is bound on every attach, after the window has moved.
            playerHolder.bindChapter(position, series, item, playerCallback)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.bindingAdapterPosition
        logError("onViewDetachedFromWindow: $position")

        attachedHolders.remove(position)
    }

    /**
     * Walks up to count positions from startIdx, rightward or leftward, queues each built item and
     * registers all of them with the manager in one call. The walk stops at the first index
     * outside the list, while a chapter without a play URL is skipped without stopping it.
     * Example: startIdx 1, count 2, leftward visits 1 then 0; from startIdx 0 it visits 0 and
     * stops at -1.
     */
    fun addMediaItems(startIdx: Int, count: Int, fromRight: Boolean){
        val toAdd = mutableListOf<MediaItem>()
        val loadIndices = mutableListOf<Int>()
        if (fromRight) {
            for (i in startIdx until startIdx + count) {
                if (i < 0 || i >= items.size) {
                    break
                }
                buildMediaItem(i,  items.getOrNull(i))?.let {
                    toAdd.add(it)
                    loadIndices += i
                    mediaQueue.addLast(it to i)

                    logVerbose("addMediaItems: Adding item at index $i")
                }
            }
        }else{
            for (i in startIdx downTo startIdx  - count + 1) {
                if (i < 0 || i >= items.size) {
                    break
                }
                buildMediaItem(i, items.getOrNull(i))?.let {
                    toAdd.add(it)
                    loadIndices += i
                    // Prepending while walking left keeps the smallest position at the front.
                    mediaQueue.addFirst(it to i)

                    logVerbose("addMediaItems: Adding item at index $i")
                }
            }
        }

        if (toAdd.isNotEmpty()) {
            // Each item's adapter position is its preload index, which the status control compares
            // with currentPlayingIndex.
            preloadManager.addMediaItems(toAdd, loadIndices)
        }
    }

    /**
     * Drops at most two entries from the chosen end and stops as soon as ten remain, then
     * unregisters them from the manager. Example: 11 entries lose one, 12 or more lose two, 10 or
     * fewer lose none.
     */
    fun trimMediaQueue(fromRight: Boolean) {
        val mediaItemsToRemove = mutableListOf<MediaItem>()
        for (i in 0 until 2) {
            if (mediaQueue.size <= 10) {
                //停止移除
                break
            }

            val removed = if (fromRight) {
                mediaQueue.removeLast()
            } else {
                mediaQueue.removeFirst()
            }

            mediaItemsToRemove.add(removed.first)
            logVerbose("removeMediaItems: Removing item at index ${removed.second}")
        }

        if (mediaItemsToRemove.isNotEmpty()) {
            preloadManager.removeMediaItems(mediaItemsToRemove)
        }
    }

    fun DetailMediaHolder.bindMediaSource(
        position: Int,
        item: ChapterBean?
    ) {
        // A null chapter leaves the holder's previous mediaSource untouched.
        item ?: return
        val mediaItem = buildMediaItem(position, item)
        val mediaSource = mediaItem?.let {
            // Reuses a source the manager already has; otherwise the chapter is added at its
            // position and fetched again. A chapter without a play URL sets mediaSource to null.
            var source = preloadManager.getMediaSource(it)
            if (source == null) {
                preloadManager.add(it, position)
                source = preloadManager.getMediaSource(it)
            }
            source
        }
        logVerbose("bindMediaSource, position: $position, source is null: ${mediaSource == null}")
        this.mediaSource = mediaSource
    }

    companion object {
        const val PAYLOAD_REBIND_DATA = "rebind"
        const val PAYLOAD_NEW_DATA = "new_data"
        const val PAYLOAD_POST_DANMAKU = "danmaku"
        const val PAYLOAD_PAY_CHAPTER = "pay"

        fun buildMediaItem(
            index: Int,
            item: ChapterBean?
        ): MediaItem? {
            // Null when the chapter or its play URL is missing, which callers treat as nothing to
            // preload.
            val chapter = item ?: return null
            val url = chapter.playUrl ?: return null
            val builder = MediaItem.Builder()
                .setUri(url)
                .setMediaId(index.toString())

            // An optional subtitle URL becomes one forced SubRip track with no language.
            chapter.subtitleUrl?.let {
                builder.setSubtitleConfigurations(
                    ImmutableList.of(
                        MediaItem.SubtitleConfiguration
                            .Builder(Uri.parse(it))
                            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                            .setLanguage(null)
                            .setSelectionFlags(SELECTION_FLAG_FORCED)
                            .build()
                    )
                )
            }

            return builder.build()
        }
    }

    class DefaultPreloadManagerListener : PreloadManagerListener {
        override fun onCompleted(mediaItem: MediaItem) {
            logInfo("Preload, onCompleted: ${mediaItem.mediaId}")
        }

        override fun onError(exception: PreloadException) {
            val msg = "Preload, onError, " +
                    "mediaId: ${exception.mediaItem?.mediaId}, " +
                    "message: ${exception.message}"
            logDebug(msg)
        }
    }

    class DefaultTargetPreloadStatusControl :
        TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> {
        /**
         * Starts at -1, so until it is changed only indices 0 to 2 get the timed preload.
         */
        var currentPlayingIndex: Int = -1

        /**
         * Example with currentPlayingIndex 5: indices 2 through 8 are loaded for 4000 ms, while 1
         * or 9 only get their source prepared.
         */
        override fun getTargetPreloadStatus(index: Int): DefaultPreloadManager.PreloadStatus {
            //与当前播放index相差不超过3的，用作预加载
            return if (abs(index - currentPlayingIndex) <= 3) {
                DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(4000L)
            } else {
                DefaultPreloadManager.PreloadStatus.PRELOAD_STATUS_SOURCE_PREPARED
            }
        }
    }

}
