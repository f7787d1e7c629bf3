/*
 * Binds comment notifications to rows of ItemMessageBinding. The description is chosen by message
 * type. The time is shown relative to the current moment, and the read state drives the selected
 * look of the description. A payload bind refreshes only that read state.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.trusted.j_2
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.ItemMessageBinding
import java.util.Calendar
import app.model.MessageBean

class MessageAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<MessageBean, MessageAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MessageBean?) {
        item ?: return
        // Type 1 uses the like_your_comment string, and any other type uses reply_your_comment.
        // Both take the series name as their argument.
        val desc = if (item.type == 1) {
            R.string.like_your_comment.formatString(item.seriesName.toString())
        }else{
            R.string.reply_your_comment.formatString(item.seriesName.toString())
        }
        holder.binding.apply {
            tvUser.text = item.nickName
            // createTime is stored in seconds and is converted to milliseconds for Calendar and
            // formatDate.
            val time = item.createTime * 1000
            val now = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            // Relative time: within a minute, today, yesterday, otherwise the full date
            tvTime.text = if (now.timeInMillis - time < 60000L) {
                "\u521a\u521a"
            } else {
                calendar.timeInMillis = time
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                // Days are compared only inside the same year and month. For example, a message on
                // the 14th seen on the 15th gives a difference of 1. A difference of 2 or more
                // falls through to the full date.
                if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH)) {
                    when (now.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)) {
                        // A fixed label and the HH:mm time are passed to j_2.b, and its result
                        // becomes the text.
                        0 -> j_2.b("\u4eca\u5929", time.formatDate("HH:mm"))
                        1 -> j_2.b("\u6628\u5929", time.formatDate("HH:mm"))
                        else -> time.formatDate("yyyy-MM-dd HH:mm")
                    }
                } else {
                    time.formatDate("yyyy-MM-dd HH:mm")
                }
            }
            tvDesc.text = desc
            // The selected state follows isRead directly, so the drawable can style read and
            // unread descriptions differently.
            tvDesc.isSelected = item.isRead
            ivUser.load(item.avatar) {
                lifecycle(activity)
                setDefaultAvatar()
            }
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: MessageBean?,
        payloads: List<Any>,
    ) {
        // A null item counts as unread here. Only the description's selected state is touched.
        holder.binding.tvDesc.isSelected = item?.isRead == true
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
