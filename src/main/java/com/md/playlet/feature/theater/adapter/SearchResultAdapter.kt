package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.theater.databinding.ItemSearchResultBinding
import com.md.playlet.feature.theater.databinding.ItemSearchResultNoneBinding
import com.md.playlet.feature.theater.databinding.ItemSearchResultTitleBinding
import com.md.playlet.feature.theater.fragment.SearchResultFragment
import ads.config.SearchVideoEntity

/**
 * Row kinds: 3 is the no-result row, 4 is a title row, and anything else, including a null
 * viewType read as 0, is a video result.
 */
class SearchResultAdapter(private val fragment: SearchResultFragment) :
    BaseQuickAdapter<SearchVideoEntity, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int, list: List<SearchVideoEntity>): Int {
        return list.getOrNull(position)?.viewType.orZero()
    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        // No-result and title rows span the full row in a multi-column layout, while result rows
        // take a single cell.
        return super.isFullSpanItem(itemType) || itemType == 4 || itemType == 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SearchVideoEntity?) {
        item?.apply {
            val videoBean = videoBean

            if (holder is TitleVH) {
                val titleText = holder.titleBinding.tvTitle
                titleId?.apply {
                    titleText.setText(this)
                }
                titleColorStr?.apply {
                    val tempColor = R.color.color_7c2ddb.getColorCompat()
                    // A colour string that Color.parseColor rejects falls back to color_7c2ddb
                    // instead of throwing.
                    val color = runCatching { Color.parseColor(this) }.getOrDefault(tempColor)
                    titleText.setTextColor(color)
                }

            } else if (holder is ResultVH) {
                holder.resultBinding.apply {
                    tvTitle.text = videoBean?.seriesName
                    ivImage.load(videoBean?.cover) {
                        lifecycle(fragment)
                        setDefaultPlaceholder()
                    }

                    // The status icon shows only when status is exactly 4. A null videoBean hides
                    // it.
                    ivStatus.isVisible = videoBean?.status == 4
                }
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 3) {
            val binding = ItemSearchResultNoneBinding.inflate(LayoutInflater.from(context), parent, false)
            // This row has static content, so it keeps the plain view and binds nothing.
            return NoResultVH(binding.root)

        } else if (viewType == 4) {
            return ItemSearchResultTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                .let { TitleVH(it) }

        } else {
            return ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false)
                .let { ResultVH(it) }
        }
    }

    class TitleVH(val titleBinding: ItemSearchResultTitleBinding) : RecyclerView.ViewHolder(titleBinding.root)

    class ResultVH(val resultBinding: ItemSearchResultBinding) : RecyclerView.ViewHolder(resultBinding.root)

    class NoResultVH(view: View) : RecyclerView.ViewHolder(view)
}
