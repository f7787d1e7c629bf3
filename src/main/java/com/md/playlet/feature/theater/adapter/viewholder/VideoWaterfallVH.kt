/*
 * Holds the inflated waterfall video item layout so adapters can reach its views.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.feature.theater.databinding.ItemWaterfallVideoBinding

class VideoWaterfallVH(val binding: ItemWaterfallVideoBinding) : RecyclerView.ViewHolder(binding.root)
