package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.ItemSearchHotBinding
import com.md.playlet.feature.theater.databinding.ItemSearchLikeBinding
import com.md.playlet.feature.theater.databinding.ItemSearchRankingBinding
import com.md.playlet.feature.theater.fragment.SearchMainFragment
import java.util.Locale
import ads.config.SearchMainEntity

/**
 * Row kind comes from each entity's viewType. onCreateViewHolder maps 1 to hot, 2 to
 * guess-you-like, and every other value to ranking.
 */
class SearchMainAdapter(private val fragment: SearchMainFragment) :
    BaseQuickAdapter<SearchMainEntity, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int, list: List<SearchMainEntity>): Int {
        // A missing item or null viewType yields 0, which falls through to the ranking layout.
        return list.getOrNull(position)?.viewType.orZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchMainEntity?) {
        item?.apply {
            val hotBean = hotBean
            val rankingBean = rankingBean
            val likeBean = likeBean

            // Holders are recycled, so each branch sets every view, even to null, to clear what
            // the previous row showed.
            if (holder is HotVH) {
                //热门搜索
                holder.hotBinding.apply {
                    ivImage.load(hotBean?.cover) {
                        // Ties the image request to the fragment's lifecycle rather than the
                        // view's.
                        lifecycle(fragment)
                        setDefaultPlaceholder()
                    }
                    tvTitle.text = hotBean?.seriesName
                }

            } else if (holder is LikeVH) {
                //猜你喜欢
                holder.likeBinding.apply {
                    ivImage.load(likeBean?.cover) {
                        lifecycle(fragment)
                        setDefaultPlaceholder()
                    }
                    tvTitle.text = likeBean?.seriesName
                    // Shows at most three tags. ["a","b","c","d"] gives "a | b | c", and null tags
                    // give empty text.
                    tvContent.text = likeBean?.tagNames?.take(3)?.joinToString(" | ")
                }
            } else if (holder is RankingVH) {
                //热播推荐
                holder.rankingBinding.apply {
                    ivImage.load(rankingBean?.cover) {
                        lifecycle(fragment)
                        setDefaultPlaceholder()
                    }
                    tvTitle.text = rankingBean?.seriesName

                    //设置热度和序号
                    val formatCount = g0_2.h(rankingBean?.sort)
                    // The formatted sort value fills the ranking_hot_point string.
                    tvContent.text = R.string.ranking_hot_point.formatString(formatCount)

                    // Rank styling follows the row's position in the whole adapter list. Positions
                    // 0–2 get the top-three backgrounds and the rest share one.
                    val topId = when (position) {
                        0 -> R.drawable.ic_ranking_top1
                        1 -> R.drawable.ic_ranking_top2
                        2 -> R.drawable.ic_ranking_top3
                        else -> R.drawable.ic_ranking_topn
                    }

                    tvNumber.apply {
                        // Two-digit, 1-based rank: position 0 gives "01" and position 11 gives
                        // "12".
                        text = String.format(Locale.getDefault(), "%02d", position + 1)
                        // Selected state is set only for the first three ranks, so the text can
                        // style them differently.
                        isSelected = position < 3
                        setBackgroundResource(topId)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ItemSearchHotBinding.inflate(LayoutInflater.from(context), parent, false)
                .let { HotVH(it) }
        } else if (viewType == 2) {
            ItemSearchLikeBinding.inflate(LayoutInflater.from(context), parent, false)
                .let { LikeVH(it) }
        } else {
            ItemSearchRankingBinding.inflate(LayoutInflater.from(context), parent, false)
                .let { RankingVH(it) }
        }
    }

    class HotVH(val hotBinding: ItemSearchHotBinding) :
        RecyclerView.ViewHolder(hotBinding.root)

    class LikeVH(val likeBinding: ItemSearchLikeBinding) :
        RecyclerView.ViewHolder(likeBinding.root)

    class RankingVH(val rankingBinding: ItemSearchRankingBinding) :
        RecyclerView.ViewHolder(rankingBinding.root)
}
