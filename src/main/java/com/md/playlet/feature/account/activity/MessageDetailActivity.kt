/*
 * Shows a paged list of CommentEntity rows for one message, titled as video comments or replies by
 * the "key_type" extra, with refresh and load more both going through the view model's getData.
 * initObservers copies the "key_id" and "key_type" extras into viewModel.cursor and page and
 * starts the first load. Results then reach the adapter through commentsLiveData, and expanded
 * replies arrive through replyResultLiveData. Taps on a comment open PostCommentDialog, a long
 * press on reply text opens CommentActionDialog, and like taps change the row at once and ask the
 * view model to like or unlike. mAdapter is set in initView and read by every click handler and
 * observer here.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.R as UiR
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.adapter.MessageDetailAdapter
import com.md.playlet.feature.account.databinding.ActivityMessageDetailBinding
import com.md.playlet.feature.account.viewmodel.MessageDetailViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import app.adapter.click.setThrottledChildClick
import androidx.core.os.bundleOf
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.common.dialog.CommentActionDialog
import com.md.playlet.feature.common.dialog.PostCommentDialog
import ads.config.CommentEntity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息详情页面
 */
@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity<ActivityMessageDetailBinding, MessageDetailViewModel>() {

    companion object {
        /**
         * Used when the intent has no "key_type"; a page of 0 gets the reply title.
         */
        const val DEFAULT_TYPE = 0
    }

    lateinit var mAdapter: MessageDetailAdapter

    private val viewModelLazy: Lazy<MessageDetailViewModel> = viewModels()

    private val bindingLazy: Lazy<ActivityMessageDetailBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageDetailBinding::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityMessageDetailBinding
    }

    override fun initObservers() {
        viewModel.apply {
            // A null intent ends initObservers here, so no title is set and nothing loads; a
            // missing "key_id" gives 0.
            cursor = intent?.getLongExtra("key_id", 0) ?: return
            page = intent?.getIntExtra("key_type", DEFAULT_TYPE) ?: return
            // Only page 1 gets the video comment title; 0, 2 and any other value get reply.
            val title = if (page == 1) {
                UiR.string.video_comment
            } else {
                UiR.string.reply
            }
            titleBarLayout.apply {
                setTitle(title)
                setLineVisible(true)
            }
            // The first load shows loading; refresh and load more do not.
            getData(showLoading = true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The no-more text is set only when the footer is a CustomClassicsFooter; any other footer
        // keeps its own text.
        refreshLayout.run {
            (refreshFooter as? CustomClassicsFooter)?.setNothingText(UiR.string.no_more_for_the_time_being.getStringCompat())
        }
        recyclerBinding.recyclerView.apply {
            setPadding(0, 16.dpToPx, 0, 0)
            adapter = MessageDetailAdapter(activity).apply {
                // 显示回复: the expand row loads the next replies or folds them away.
                setThrottledChildClick(R.id.tv_expand, 500L, MessageExpandListener(this, this@MessageDetailActivity))
                // Taps on either text within 1000 ms of the last one are dropped; both open a
                // reply to that row.
                setThrottledChildClick<CommentEntity>(R.id.tv_content, 1000L) { adapter, view, position ->
                    showReplyDialog(position)
                }
                setThrottledChildClick<CommentEntity>(R.id.tv_reply_content, 1000L) { adapter, view, position ->
                    showReplyDialog(position)
                }
                // The row changes before the view model replies: likeCount 5 with isLike false
                // becomes 6 with isLike true, and a like request goes out. Setting
                // adapter[position] redraws the row. Nothing happens unless LoginGuard lets the
                // block run.
                addOnItemChildClickListener(R.id.tv_like_count) { adapter, view, position ->
                    val item = adapter.getItem(position) as? CommentEntity
                    item?.run {
                        LoginGuard.requireLogin {
                            if (isLike) {
                                viewModel.likeComment(position, false, commentId)
                                item.likeCount -= 1
                                item.isLike = false
                                adapter[position] = item
                            } else {
                                viewModel.likeComment(position, true, commentId)
                                item.likeCount += 1
                                item.isLike = true
                                adapter[position] = item
                            }
                        }
                    }
                }
                addOnItemChildClickListener(R.id.view_video_bg) { adapter, view, position ->
                    val item = adapter.getItem(position) as? CommentEntity
                    // A row without videoBean does nothing; otherwise the player opens at its
                    // seriesId and chapterId.
                    item?.videoBean?.run {
                        Router.openTheaterPlayerWithDefaults(activity, seriesId, chapterId)
                    }
                }
                // Returning false leaves the long press unconsumed, so only reply text opens the
                // action dialog.
                addOnItemChildLongClickListener(R.id.tv_content) { adapter, view, position ->
                    false
                }
                addOnItemChildLongClickListener(R.id.tv_reply_content) { adapter, view, position ->
                    showCommentDialog(position)
                    true
                }
            }.also {
                mAdapter = it
            }
            val builder = LinearItemDecoration.Builder()
            builder.isSpace = true
            // Rows are separated by 12dp of space, except rows of view type 2.
            builder.dividerSize = 12.dpToPx
            // View type left without decoration
            builder.hideDividerItemTypeSet.add(2)
            val itemDecoration = LinearItemDecoration(builder)
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        bindingLazy.value.tvSaySth.setThrottledClick(1000L) {
            // Opens the reply dialog for whatever row is at position 0.
            showReplyDialog(0)
        }
    }

    override val refreshLayout: SmartRefreshLayout
        get() = bindingLazy.value.smartRefreshLayout

    override fun onRefresh() {
        // Refresh uses getData's defaults; load more passes isRefresh = false.
        viewModel.getData()
    }

    override fun onLoadMore() {
        viewModel.getData(isRefresh = false)
    }

    override val viewModel: MessageDetailViewModel get() {
        return viewModelLazy.value
    }

    /**
     * A null item at the position ends this with no dialog.
     */
    fun showReplyDialog(position: Int) {
        val item = mAdapter.getItem(position)
        item?.run {
            // index is one past the tapped row, so tapping row 3 gives 4; fromReplyMessage is true
            // only when page is 2, and chapterId comes from the repository's commentId.
            val commentParams = CommentParams(
                chapterId = viewModel.repository.commentId,
                commentId = commentId,
                userName = nickName,
                index = position + 1,
                type = viewType,
                hasChildren = hasChildren,
                fromReplyMessage = viewModel.page == 2
            )
            // The posted reply is placed by CommentResultFunction.
            LoginGuard.requireLogin {
                PostCommentDialog().apply {
                    arguments = bundleOf("key_parcel" to commentParams)
                    callback = CommentResultFunction(this@MessageDetailActivity, commentParams, true)
                }.showSheet(supportFragmentManager)
            }
        }
    }

    fun showCommentDialog(position: Int) {
        val item = mAdapter.getItem(position)
        item?.run {
            // Unlike the reply dialog, index here is the tapped position itself, and userId and
            // content are passed as well.
            val commentParams = CommentParams(
                commentId = commentId, userId = userId, content = content, index = position, type = viewType
            )
            LoginGuard.requireLogin {
                CommentActionDialog().apply {
                    arguments = bundleOf("key_parcel" to commentParams)
                    callback = { recyclerBinding.recyclerView.scrollToPosition(mAdapter.itemCount) }
                }.showSheet(supportFragmentManager)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.commentsLiveData.observe(this) { result ->
            // Only a successful page changes the list: a refresh (canRetry) replaces it, a further
            // page is appended.
            if (result.success) {
                if (result.canRetry) {
                    mAdapter.submitList(result.items)
                } else {
                    result.items?.let { mAdapter.addAll(it) }
                }
                // The footer shows the no-more text set in initView once a page comes back empty.
                refreshLayout.setNoMoreData(!result.hasItems())
            }
        }
        // (expand row index, next page marker, replies): the replies go in above the expand row,
        // which offers no more once there is no next page.
        viewModel.replyResultLiveData.observe(this) { (index, nextIndex, replies) ->
            val expandRow = mAdapter.getItem(index)
            if (nextIndex == null) {
                // With no next page the expand row stops offering more, and only its "expand" part
                // is redrawn.
                expandRow?.hasMore = false
                mAdapter.notifyItemChanged(index, "expand")
            }
            if (replies.isNotEmpty()) {
                // nextIndex is stored on the row object before the insert, so it moves with the
                // row: with the expand row at 5 and three replies, the replies take 5 to 7 and the
                // row moves to 8.
                expandRow?.nextIndex = nextIndex
                mAdapter.addAll(index, replies)
                // Redraws the row just above the inserted replies.
                mAdapter.notifyItemChanged(index - 1, "")
            }
        }
        viewModel.likeStateLiveData.observe(this) {
            // The pair's second value is the new like state: true shows like_success, false shows
            // cancel_like.
            if (it.second) {
                showToast(R.string.like_success)
            } else {
                showToast(R.string.cancel_like)
            }
        }
    }

    override val contentBinding: ActivityMessageDetailBinding get() {
        return bindingLazy.value
    }
}
