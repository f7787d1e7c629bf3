/*
 * Helpers for BaseQuickAdapter lists. One counts items without needing an adapter. The other
 * inflates a LayoutStateBinding, fills it, installs its root as the adapter's state view and
 * returns it.
 */
package com.md.playlet.core.ui.ext

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.databinding.LayoutStateBinding

/**
 * App-owned list helpers.
 */
object AdapterHelper {

    /**
     * The number of items the adapter holds; no adapter counts as none.
     */
    @JvmStatic
    fun itemCount(adapter: BaseQuickAdapter<*, *>?): Int = adapter?.items?.size ?: 0

    /**
     * Sets the adapter's empty-state view: the text, an image when given, padding when given, and
     * topMargin dp above it. The adapter shows it while it holds no items.
     */
    @JvmStatic
    fun setStateView(
        adapter: BaseQuickAdapter<*, *>,
        context: Context?,
        @StringRes text: Int?,
        @DrawableRes image: Int?,
        padding: Rect?,
        topMargin: Int
    ): LayoutStateBinding? {
        // Without a context nothing is inflated and the adapter is left unchanged.
        context ?: return null
        val binding = LayoutStateBinding.inflate(LayoutInflater.from(context))
        // A missing text or image is set to GONE so it takes no space. The confirm button is left
        // as the layout defines it, and the caller reaches it through the returned binding.
        if (text != null) binding.tvContent.setText(text) else binding.tvContent.visibility = View.GONE
        if (image != null) binding.ivImage.setImageResource(image) else binding.ivImage.visibility = View.GONE
        padding?.let { binding.root.setPadding(it.left, it.top, it.right, it.bottom) }
        // These parameters replace any the root had: full width, wrapped height, and topMargin
        // converted from dp to pixels.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { this.topMargin = topMargin.dpToPx }
        adapter.stateView = binding.root
        adapter.isStateViewEnable = true
        return binding
    }
}
