/*
 * Holds the binding of a waterfall ad cell so adapters can reach its views.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.feature.theater.databinding.ItemWaterfallAdBinding

class AdWaterfallVH(val binding: ItemWaterfallAdBinding) : RecyclerView.ViewHolder(binding.root)
