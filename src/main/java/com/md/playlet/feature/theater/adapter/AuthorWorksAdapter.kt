/*
 * Adapter for TagVideoBean items in which each row shows a series name and a cover image.
 * onCreateViewHolder inflates ItemAuthorWorksBinding into a VH, and onBindViewHolder fills that
 * binding from the item.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.bean.theater.TagVideoBean
import com.md.playlet.core.ui.ext.setDefaultPlaceholder
import com.md.playlet.feature.theater.databinding.ItemAuthorWorksBinding

class AuthorWorksAdapter(
    val activity: AppCompatActivity
) : BaseQuickAdapter<TagVideoBean, AuthorWorksAdapter.VH>() {
    class VH(
        val binding: ItemAuthorWorksBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null item sets the title to null and passes null as the cover, so a recycled row does not
     * keep the previous row's title.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: TagVideoBean?) {
        // 设置标题文本
        holder.binding.tvTitle.text = item?.seriesName

        // 加载图片
        holder.binding.ivImage.let {
            it.load(item?.cover) {
                // Binds the image request to the activity's lifecycle rather than to the row
                // view's.
                lifecycle(activity)
                setDefaultPlaceholder()
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            binding = ItemAuthorWorksBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
