/*
 * Rows diff by seriesId for identity and by equals for content, so a new list of suggestions only
 * rebinds rows whose bean changed; each title is set from the bean at bind time.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bean.KeywordMatchBean
import com.chad.library.adapter4.BaseDifferAdapter
import com.md.playlet.feature.theater.databinding.ItemSearchingBinding

/**
 * The keyword suggestions of the search screen: one row per matching series, its name with the
 * typed part highlighted (the server's highlighted name, HTML) or the plain name.
 */
class SearchAssociateAdapter : BaseDifferAdapter<KeywordMatchBean, SearchAssociateAdapter.VH>(Diff()) {

    class VH(val binding: ItemSearchingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(ItemSearchingBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int, item: KeywordMatchBean?) {
        val highlighted = item?.highlightSeriesName
        holder.binding.tvTitle.text =
            if (highlighted != null) HtmlCompat.fromHtml(highlighted, 0) else item?.seriesName
    }

    class Diff : DiffUtil.ItemCallback<KeywordMatchBean>() {
        /**
         * E.g. the same series arriving with a different highlight counts as the same row with
         * changed contents, so it is rebound in place.
         */
        override fun areItemsTheSame(oldItem: KeywordMatchBean, newItem: KeywordMatchBean) =
            oldItem.seriesId == newItem.seriesId

        override fun areContentsTheSame(oldItem: KeywordMatchBean, newItem: KeywordMatchBean) =
            oldItem == newItem
    }
}
