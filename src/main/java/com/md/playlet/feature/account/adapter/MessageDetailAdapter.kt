/*
 * Shows a message-detail list of CommentEntity rows, choosing among six holder layouts by each
 * entity's own viewType. onCreateViewHolder turns that type into a binding-backed holder, and the
 * full onBindViewHolder fills it from the entity. The payload overload redraws only the like count
 * or the expand row. Both bind paths draw likes and the expand label through the same companion
 * helpers, so a partial update matches a full bind. Avatars and covers load with Coil, tied to the
 * activity's lifecycle.
 */
package com.md.playlet.feature.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.getScreenWidth
import com.md.playlet.core.ui.ext.insertImage
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.feature.account.databinding.ItemMsgCommentContentBinding
import com.md.playlet.feature.account.databinding.ItemMsgCommentDividerBinding
import com.md.playlet.feature.account.databinding.ItemMsgCommentReplyBinding
import com.md.playlet.feature.account.databinding.ItemMsgCommentReplyExpandBinding
import com.md.playlet.feature.account.databinding.ItemMsgCommentTitleBinding
import com.md.playlet.feature.account.databinding.ItemMsgCommentVideoBinding
import ads.config.CommentEntity
import app.ui.feature.TextUtil

class MessageDetailAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<CommentEntity, RecyclerView.ViewHolder>() {

    /**
     * The text width is the screen width minus 98 dp in total. It is lazy, so it is worked out
     * once, on first use. For example, on a 1080 px screen where dpToPx scales by 3, this is 1080
     * - 294 = 786 px.
     */
    private val commentTextWidth = lazy { getScreenWidth - (32 + 42 + 12 + 12).dpToPx }
    /**
     * Reply text gets the screen width minus 85 dp, so at the same scale it is 1080 - 255 = 825
     * px.
     */
    private val replyTextWidth = lazy { getScreenWidth - (32 + 45 + 8).dpToPx }

    companion object Companion {
        const val TYPE_CONTENT = 0

        /**
         * The label is whatever g0_2.h returns for the count, with the filled or empty like icon
         * on the left. A null view does nothing, and the payload path relies on this for holders
         * that have no like count.
         */
        fun bindLikeCount(view: TextView?, isLike: Boolean, count: Int) {
            view?.apply {
                text = g0_2.h(count)
                setCompoundDrawablesWithIntrinsicBounds(if (isLike) R.drawable.ic_like_yes else R.drawable.ic_like_no, 0, 0, 0)
            }
        }

        /**
         * When hasMore is true the row offers to expand, and when false it offers to collapse. A
         * null holder or comment returns early, so callers may pass the result of a failed cast.
         */
        fun bindExpandState(vh: ExpandVH?, comment: CommentEntity?) {
            if (vh == null || comment == null) return
            val more = comment.hasMore
            val textRes = if (more) R.string.expand_more else R.string.collapse
            val iconRes = if (more) R.drawable.ic_expand4 else R.drawable.ic_collapse4
            vh.binding.tvExpand.apply {
                setText(textRes)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
            }
        }
    }

    /**
     * The type comes straight from the entity, so it must be 0, 1, 2, 4 or 5 to get a dedicated
     * layout.
     */
    override fun getItemViewType(position: Int, list: List<CommentEntity>): Int {
        val commentEntity = list.get(position)
        return commentEntity.viewType
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = when (viewType) {
            TYPE_CONTENT -> {
                val b = ItemMsgCommentContentBinding.inflate(LayoutInflater.from(context), parent, false)
                CommentVH(b)
            }

            1 -> {
                val b = ItemMsgCommentReplyBinding.inflate(LayoutInflater.from(context), parent, false)
                ReplyVH(b)
            }

            2 -> {
                val b = ItemMsgCommentReplyExpandBinding.inflate(LayoutInflater.from(context), parent, false)
                ExpandVH(b)
            }

            5 -> {
                val b = ItemMsgCommentVideoBinding.inflate(LayoutInflater.from(context), parent, false)
                VideoVH(b)
            }

            4 -> {
                val b = ItemMsgCommentTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                TitleVH(b)
            }

            else -> {
                val b = ItemMsgCommentDividerBinding.inflate(LayoutInflater.from(context), parent, false)
                DividerVH(b.root)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: CommentEntity?) {
        val activity = activity
        when (holder) {
            is CommentVH -> {
                item ?: return
                val binding = holder.binding
                val ivUser = binding.ivUser
                val tvContent = binding.tvContent
                ivUser.load(item.avatar) {
                    lifecycle(activity)
                    setDefaultAvatar()
                }
                binding.tvUser.text = item.nickName
                // createTime is multiplied by 1000 before formatting, so it is treated as seconds.
                binding.tvTime.text = (item.createTime * 1000).formatDate("MM-dd HH:mm")
                bindLikeCount(binding.tvLikeCount, item.isLike, item.likeCount)
                // The five-line limit is set again on every bind, because holders are reused,
                // before the text and width go to TextUtil.setExpandableText.
                tvContent.maxLines = 5
                TextUtil.setExpandableText(tvContent, item.content, commentTextWidth.value)
            }

            is ReplyVH -> {
                val binding = holder.binding
                item ?: return
                val user = item.nickName
                val replyTo = item.replyNickName
                val ivUser = binding.ivUser
                val tvContent = binding.tvReplyContent
                val userName = binding.tvUser
                ivUser.load(item.avatar) {
                    lifecycle(activity)
                    setDefaultAvatar()
                }
                // With a reply target, the name line reads "user     target", each name cut by
                // TextUtil.ellipsize to 15. Without a target, only the user name is shown.
                if (!replyTo.isNullOrEmpty()) {
                    val ellipsize = TextUtil.ellipsize(15, user, true)
                    val ellipsize1 = TextUtil.ellipsize(15, replyTo, true)
                    val content = ellipsize + "     " + ellipsize1
                    SpanRangeBuilder(content).apply {
                        val ctx = recyclerView.context
                        // The icon replaces the third of the five spaces. For user "Amy" (length
                        // 3) it covers index 5 to 6, which leaves two spaces on each side.
                        insertImage(ctx, R.drawable.ic_reply_to, ellipsize.length + 2, ellipsize.length + 3)
                        setIntoTextView(userName)
                    }
                } else userName.text = user
                binding.tvTime.text = (item.createTime * 1000).formatDate("MM-dd HH:mm")
                bindLikeCount(binding.tvLikeCount, item.isLike, item.likeCount)
                tvContent.maxLines = 5
                TextUtil.setExpandableText(tvContent, item.content, replyTextWidth.value)
            }

            is ExpandVH -> {
                bindExpandState(holder, item)
            }

            is VideoVH -> {
                val binding = holder.binding
                val tvTitle = binding.tvTitle
                val album = item?.videoBean
                // If there is no videoBean the title becomes null, which clears any text left from
                // reuse; otherwise it reads "《series》chapter".
                val text = if (album != null) "《${album.seriesName}》${album.chapterName}" else null
                tvTitle.text = text
                val ivCover = binding.ivCover
                val cover = item?.videoBean?.cover
                // A null cover still goes to load, and no placeholder is set here.
                ivCover.load(cover) {
                    lifecycle(activity)
                }
            }

            is TitleVH -> {
                val binding = holder.binding
                val tvTitle = binding.tvTitle
                val tvCommentCount = binding.tvCommentCount
                tvTitle.text = item?.content
                // A null commentCount counts as zero, and the count label is shown only for a
                // positive count.
                val commentCount = item?.commentCount.unboxIntOrZero() > 0
                tvCommentCount.isVisible = commentCount
                if (commentCount) {
                    val count = g0_2.h(item?.commentCount)
                    tvCommentCount.text = R.string.total_comment_count.formatString(count)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: CommentEntity?,
        payloads: List<Any>
    ) {
        // The entity's isLike is read as the new state, so a liked item goes up by one (7 becomes
        // 8) and otherwise down by one. The count is changed on the entity itself, so each
        // delivery of this payload shifts it again.
        if (payloads.contains("praise")) {
            val comment = item ?: return
            val like = comment.isLike
            comment.likeCount = if (like) comment.likeCount + 1 else comment.likeCount - 1
            val likeCount = when (holder) {
                is CommentVH -> holder.binding.tvLikeCount
                is ReplyVH -> holder.binding.tvLikeCount
                else -> null
            }
            bindLikeCount(likeCount, like, comment.likeCount)
        }
        // Both payloads may arrive together. A holder other than ExpandVH casts to null, and
        // bindExpandState ignores it.
        if (payloads.contains("expand")) {
            val vh = holder as? ExpandVH
            bindExpandState(vh, item)
        }
    }

    class CommentVH(val binding: ItemMsgCommentContentBinding) : RecyclerView.ViewHolder(binding.root)
    class ReplyVH(val binding: ItemMsgCommentReplyBinding) : RecyclerView.ViewHolder(binding.root)
    class ExpandVH(val binding: ItemMsgCommentReplyExpandBinding) : RecyclerView.ViewHolder(binding.root)
    class VideoVH(val binding: ItemMsgCommentVideoBinding) : RecyclerView.ViewHolder(binding.root)
    class TitleVH(val binding: ItemMsgCommentTitleBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * A divider has no content to bind, so only its root view is kept.
     */
    class DividerVH(view: View) : RecyclerView.ViewHolder(view)
}
