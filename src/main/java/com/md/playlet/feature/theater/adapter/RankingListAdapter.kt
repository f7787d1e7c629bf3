/*
 * Inflates detached row bindings and fills each from the RankingBean at its adapter position. The
 * rank number and badge come from the position alone, so they follow list order rather than any
 * bean field. Covers load through coil, with requests tied to the activity's lifecycle.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.bean.RankingBean
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemRankingListBinding
import java.util.Locale

/**
 * One ranking list (rankingType, a RankingBean type): cover, name, tags, intro, heat and the
 * 1-based rank, with the top three styled apart (as the search page's ranking rows).
 */
class RankingListAdapter(private val activity: AppCompatActivity) :
    BaseQuickAdapter<RankingBean, RankingListAdapter.VH>() {

    var rankingType: Int = RankingBean.HOT

    class VH(val binding: ItemRankingListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(ItemRankingListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: RankingBean?) {
        // A null item returns early, leaving the recycled row with its previous content.
        item ?: return
        holder.binding.apply {
            ivImage.load(item.cover) {
                lifecycle(activity)
                setDefaultPlaceholder()
            }
            tvTitle.text = item.seriesName
            // Keeps at most three tags joined by " | ": [a, b, c, d] shows "a | b | c"; null tags
            // set null text.
            tvContent.text = item.tagNames?.take(3)?.joinToString(" | ")
            tvDesc.text = item.seriesIntro
            tvHotPoint.text = R.string.ranking_hot_point.formatString(g0_2.h(item.sort))
            tvNumber.apply {
                // Rank text is position plus one, zero-padded to two digits: position 0 shows
                // "01", 8 shows "09", 99 shows "100".
                text = String.format(Locale.getDefault(), "%02d", position + 1)
                // Only positions 0 to 2 are selected, matching the three dedicated badges;
                // position 3 and beyond get ic_ranking_topn.
                isSelected = position < 3
                setBackgroundResource(
                    when (position) {
                        0 -> R.drawable.ic_ranking_top1
                        1 -> R.drawable.ic_ranking_top2
                        2 -> R.drawable.ic_ranking_top3
                        else -> R.drawable.ic_ranking_topn
                    }
                )
            }
        }
    }
}
