/*
 * Binds the episode grid for one drama, marking the chapter at selectedIndex and the one currently
 * playing. Playback state comes from TrackSelectionHelper.currentTag, whose first and last
 * underscore-separated parts are read as the drama and chapter IDs.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.internal.appset.i
import com.md.playlet.core.ui.R
import com.md.playlet.feature.theater.databinding.ItemProgramBinding
import app.bean.ChapterBean
import app.playback.TrackSelectionHelper

class ProgramAdapter(
    private val playletId: Long,
    private val selectedIndex: Int
) : BaseQuickAdapter<ChapterBean, ProgramAdapter.VH>() {
    class VH(val binding: ItemProgramBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(ItemProgramBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ChapterBean?) {
        if (item == null) {
            return
        }
        val isChapterMatch = position == selectedIndex
        val chapterRangeText = item.chapterId
        // The tag has the form "<dramaId>_<chapterId>"
        val currentTag = TrackSelectionHelper.currentTag
        val currentDramaId =
            currentTag?.takeIf { it.isNotEmpty() }?.split("_")?.firstOrNull()?.toLong() ?: 0L
        val isPlaying = if (playletId == currentDramaId) {
            val playingTag = TrackSelectionHelper.currentTag
            val currentChapterId =
                playingTag?.takeIf { it.isNotEmpty() }?.split("_")?.lastOrNull()?.toLong() ?: 0L
            // All three must match: a tag "12_340" with playletId 12 marks chapter 340 only if it
            // sits at selectedIndex.
            chapterRangeText == currentChapterId && isChapterMatch
        } else {
            false
        }
        holder.binding.apply {
            // The selected background goes only to a selected chapter that is not playing; a
            // playing chapter shows the running animation in place of its title.
            root.isSelected = isChapterMatch && !isPlaying
            tvTitle.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
            tvTitle.text = item.chapterName
            if (isPlaying) {
                lottiePlaying.playAnimation()
            } else {
                lottiePlaying.cancelAnimation()
            }
            lottiePlaying.visibility = if (isPlaying) View.VISIBLE else View.GONE
            ivLock.visibility = if (item.isPay || i.a(item)) View.VISIBLE else View.GONE
            if (ivLock.isVisible) {
                // The ad variant of the lock icon is used when isAdPaid is set.
                ivLock.setImageResource(
                    if (item.isAdPaid) R.drawable.ic_program_lock_ad
                    else R.drawable.ic_program_lock
                )
            }
        }
    }

}
