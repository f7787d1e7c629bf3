/*
 * Shows a fixed number of placeholder rows while real content loads. Each row is a shimmer
 * container with the layoutId layout inflated inside it. The shimmer starts in onCreateViewHolder
 * when autoStart is set, or later when a row is bound with a "show" payload. Its animator is
 * cancelled on detach and on recycle.
 */
package com.md.playlet.core.ui.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.databinding.ItemShimmerBinding
import com.md.playlet.core.ui.widget.shimmer.ShimmerConfig

class ShimmerAdapter(private val layoutId: Int, private val placeholderCount: Int, private val autoStart: Boolean) :
    BaseQuickAdapter<Any, ShimmerAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemShimmerBinding.inflate(layoutInflater, parent, false)
        // attachToRoot is true, so the placeholder layout becomes a child of the shimmer root, and
        // that root is the view the holder wraps.
        layoutInflater.inflate(layoutId, binding.root, true)
        // Every row gets the same configuration: a 200 ms sweep repeated after a 1000 ms pause, no
        // reverse, and a base alpha of 0.
        val config = ShimmerConfig.ShimmerConfigBuilder()
            .setDuration(200L)
            .setRepeatDelay(1000L)
            .setRepeatReverse(false)
            .setBaseAlpha(0f)
            .setIntensity(0.025f)
            .setTintMode(PorterDuff.Mode.SRC_ATOP).build()
        binding.shimmerLayout.setShimmer(config)
        // Without autoStart the row stays static until a "show" payload arrives.
        if (autoStart) {
            binding.shimmerLayout.setShowFlag(false)
            binding.shimmerLayout.startShimmer()
        }
        return VH(binding)
    }

    /**
     * Placeholder rows carry no data, so a plain bind does nothing.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
    }

    /**
     * The items list is ignored. With placeholderCount 6 the list shows six rows even when it is
     * empty.
     */
    override fun getItemCount(items: List<Any>): Int {
        return placeholderCount
    }

    override fun onBindViewHolder(
        holder: VH, position: Int, item: Any?, payloads: List<Any>
    ) {
        logVerbose("onBindViewHolder, position: $position, payloads: $payloads")
        // Only a payload bind containing "show" starts the shimmer. Binds with other payloads
        // leave it unchanged.
        if (payloads.contains("show")) {
            holder.binding.shimmerLayout.apply {
                setShowFlag(false)
                startShimmer()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VH) {
            // This stops the animation while the row is off screen but leaves isShimmerStarted as
            // it was.
            holder.binding.shimmerLayout.shimmerDrawable.animator?.cancel()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            holder.binding.shimmerLayout.apply {
                // The flag is cleared and the view redrawn so a reused holder does not carry a
                // started state from its previous position.
                if (isShimmerStarted) {
                    shimmerDrawable.animator?.cancel()
                    isShimmerStarted = false
                    invalidate()
                }
            }
        }
    }

    class VH(val binding: ItemShimmerBinding) : RecyclerView.ViewHolder(binding.root)
}
