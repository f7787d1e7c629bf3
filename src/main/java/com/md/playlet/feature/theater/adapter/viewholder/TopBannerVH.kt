/*
 * Holds the inflated banner item layout for the theater list's top banner.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.feature.theater.databinding.ItemBannerBinding

class TopBannerVH(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)
