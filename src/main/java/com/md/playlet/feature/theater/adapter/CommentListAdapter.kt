/*
 * Adapter for a comment dialog whose rows are top-level comments, replies, expand toggles, ads or
 * dividers, chosen by each CommentEntity's viewType. The values 0, 1, 2 and 6 pick the first four
 * kinds, and any other value gives a divider. A full bind fills avatars, names, times, like counts
 * and expandable text. A bind carrying the "praise" or "expand" payload updates only the like
 * count or the toggle label. Image loads follow the dialog's lifecycle, and reply rows need the
 * adapter to be attached to a RecyclerView.
 */
package com.md.playlet.feature.theater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.t_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.feature.TextUtil
import ads.config.CommentEntity
import coil3.load
import coil3.r_2
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.insertImage
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.feature.theater.databinding.ItemCommentAdBinding
import com.md.playlet.feature.theater.databinding.ItemCommentContentBinding
import com.md.playlet.feature.theater.databinding.ItemCommentDividerBinding
import com.md.playlet.feature.theater.databinding.ItemCommentReplyBinding
import com.md.playlet.feature.theater.databinding.ItemCommentReplyExpandBinding
import com.md.playlet.feature.theater.dialog.CommentListDialog

/**
 * 评论列表适配器
 */
class CommentListAdapter(
    val dialog: CommentListDialog
) : BaseQuickAdapter<CommentEntity, ViewHolder>() {
    /**
     * Each width is computed on the first bind that reads it and reused afterwards. Content rows
     * read contentWidth and reply rows read replyWidth.
     */
    private val contentWidth = lazy(t_2(1))
    private val replyWidth = lazy(r_2(1))

    /**
     * Reads list[position] directly, so each entity's own viewType decides the row kind. A
     * position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int, list: List<CommentEntity>): Int {
        return list[position].viewType
    }

    /**
     * Each branch binds one holder kind. DividerVH matches no branch and is left as inflated.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CommentEntity?) {
        if (holder is CommentVH) {
            item ?: return

            holder.binding.run {
                userAvatar.load(item.avatar) {
                    lifecycle(dialog)
                    setDefaultAvatar()
                }
                userAvatar.setOnClickListener { }
                tvUserName.text = item.nickName
                tvTime.text = (item.createTime * 1000).formatDate("MM-dd HH:mm")
                bindLikeCount(tvLikeCount, item.isLike, item.likeCount)
                // maxLines is set to 5 on every bind, so a recycled row never keeps a limit left
                // by an earlier bind.
                tvContent.maxLines = 5
                // 处理可展开文本
                TextUtil.setExpandableText(
                    textView = tvContent,
                    text = item.content,
                    parentWidth = (contentWidth.value as Number).toInt()
                )
            }
        } else if (holder is ReplyVH) {
            val binding = holder.binding
            item ?: return
            val replyNickName = item.replyNickName
            val nickName = item.nickName

            // 头像
            binding.ivUser.load(item.avatar) {
                lifecycle(dialog)
                setDefaultAvatar()
            }
            binding.ivUser.setOnClickListener { }
            if (replyNickName.isNullOrEmpty()) {
                // 没有回复对象，只显示昵称
                binding.tvUser.text = nickName
            } else {
                // 有回复对象，显示昵称和被回复者昵称
                val userNameStr = TextUtil.ellipsize(15, nickName, true)
                val replyNickNameStr = TextUtil.ellipsize(15, replyNickName, true)
                // The five spaces make room for the reply icon. With userNameStr "Tom", the spaces
                // sit at indexes 3 to 7, and the image span from 5 to 6 replaces the middle one.
                // That leaves two spaces on each side, and the reply name starts at index 8.
                val userNameSB = SpanRangeBuilder(
                    "$userNameStr     $replyNickNameStr"
                )
                // checkNotNull throws IllegalStateException with this message when the adapter is
                // not attached, because the context comes from recyclerView.
                userNameSB.insertImage(
                    checkNotNull(recyclerView) {
                        "Please get it after onAttachedToRecyclerView()"
                    }.context,
                    R.drawable.ic_reply_to,
                    userNameStr.length + 2,
                    userNameStr.length + 3
                )
                userNameSB.setIntoTextView(binding.tvUser)
            }
            binding.tvTime.text = (item.createTime * 1000).formatDate("MM-dd HH:mm")
            bindLikeCount(binding.tvLikeCount, item.isLike, item.likeCount)
            binding.tvReplyContent.maxLines = 5
            // 处理可展开文本
            TextUtil.setExpandableText(
                textView = binding.tvReplyContent,
                text = item.content,
                parentWidth = (replyWidth.value as Number).toInt()
            )
        } else if (holder is ExpandVH) {
            bindExpand(holder, item)
        } else if (holder is AdVH) {
            val binding = holder.binding
            // The close button shows only when adEntity.closeButton is true. A null item or a null
            // adEntity hides it.
            binding.ivCommentAdClose.visibility = if (item?.adEntity?.closeButton == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Clearing the container first drops any ad the recycled holder showed before. A null
            // adView leaves the container empty.
            binding.flCommentAdContainer.removeAllViews()
            item?.adView?.let {
                // An Android View can have only one parent, and addView throws
                // IllegalStateException for a child that still has one. The ad is therefore
                // detached from whatever container held it last.
                if (it.parent is ViewGroup) {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
                binding.flCommentAdContainer.addView(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: CommentEntity?,
        payloads: List<Any>
    ) {
        if (payloads.contains(ACTION_PR)) {
            // 点赞
            item ?: return

            val isLike = item.isLike
            // The count moves one step in the direction of the current isLike. For example, 10
            // likes becomes 11 when isLike is true and 9 when it is false. Each delivery of the
            // payload changes the stored count again.
            item.likeCount += if (isLike) 1 else -1
            // Only content and reply rows have a like count. For any other holder, view is null
            // and bindLikeCount returns without drawing.
            val view = when (holder) {
                is CommentVH -> {
                    holder.binding.tvLikeCount
                }

                is ReplyVH -> {
                    holder.binding.tvLikeCount
                }

                else -> null
            }
            bindLikeCount(view, isLike, item.likeCount)
        }
        // A holder that is not an ExpandVH becomes null, and bindExpand then does nothing. Both
        // payloads may arrive together, and each is handled on its own.
        if (payloads.contains(ACTION_EX)) {
            // 展开、收起
            bindExpand(holder as? ExpandVH, item)
        }
    }

    /**
     * Any view type other than the four named ones gets a DividerVH that holds only the inflated
     * root view.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_CONTENT) {
            CommentVH(
                ItemCommentContentBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        } else if (viewType == TYPE_REPLY) {
            ReplyVH(
                ItemCommentReplyBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        } else if (viewType == TYPE_EXPAND) {
            ExpandVH(
                ItemCommentReplyExpandBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        } else if (viewType == TYPE_AD) {
            AdVH(
                ItemCommentAdBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        } else {
            DividerVH(
                ItemCommentDividerBinding.inflate(LayoutInflater.from(context), parent, false).root
            )
        }
    }

    companion object {
        @JvmField
        val sentinel: Int = 0

        /** 内容类型 */
        const val TYPE_CONTENT = 0

        /** 回复类型 */
        private const val TYPE_REPLY = 1

        /** 展开类型 */
        private const val TYPE_EXPAND = 2

        /** 广告类型 */
        private const val TYPE_AD = 6

        /** 点赞 */
        private const val ACTION_PR = "praise"

        /** 展开、收起 */
        private const val ACTION_EX = "expand"

        /**
         * A null view is skipped. The like icon goes in the start slot, with no top, end or bottom
         * drawable.
         */
        private fun bindLikeCount(view: TextView?, isLike: Boolean, likeCount: Int) {
            view ?: return
            view.text = g0_2.h(likeCount)
            view.setCompoundDrawablesWithIntrinsicBounds(
                if (isLike) R.drawable.ic_like_yes else R.drawable.ic_like_no,
                0,
                0,
                0
            )
        }

        /** 绑定展开，收起 */
        private fun bindExpand(holder: ExpandVH?, item: CommentEntity?) {
            // hasMore picks the label and the end icon: true shows expand_more with ic_expand4,
            // and false shows collapse with ic_collapse4. Both the full bind and the "expand"
            // payload come through here.
            holder?.let {
                item ?: return

                val hasMore = item.hasMore
                val text = if (hasMore) {
                    R.string.expand_more
                } else {
                    R.string.collapse
                }
                val icon = if (hasMore) {
                    R.drawable.ic_expand4
                } else {
                    R.drawable.ic_collapse4
                }
                holder.binding.tvExpand.run {
                    setText(text)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                }
            }
        }
    }

    class CommentVH(val binding: ItemCommentContentBinding) : ViewHolder(binding.root)
    class ReplyVH(val binding: ItemCommentReplyBinding) : ViewHolder(binding.root)
    class ExpandVH(val binding: ItemCommentReplyExpandBinding) : ViewHolder(binding.root)
    class DividerVH(view: View) : ViewHolder(view)
    class AdVH(val binding: ItemCommentAdBinding) : ViewHolder(binding.root)
}
