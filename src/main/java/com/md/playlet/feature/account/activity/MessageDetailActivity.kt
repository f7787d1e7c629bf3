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
import click.setThrottledChildClick
import app.ui.feature.CommentInputDialog
import app.ui.feature.ReplyInputDialog
import ads.config.CommentEntity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息详情页面
 */
@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity<ActivityMessageDetailBinding, MessageDetailViewModel>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private lateinit var mAdapter: MessageDetailAdapter

    private val viewModelLazy: Lazy<MessageDetailViewModel> = viewModels()

    private val bindingLazy: Lazy<ActivityMessageDetailBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageDetailBinding::class.java.getDeclaredMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityMessageDetailBinding
    }

    override fun initObservers() {
        viewModel.apply {
            // If the intent is null, this returns from initObservers before the title is set and
            // before the first load. A missing id defaults to 0.
            cursor = intent?.getLongExtra("key_id", 0) ?: return
            page = intent?.getIntExtra("key_type", DEFAULT_TYPE) ?: return
            // Page 1 shows the video comment title. Every other page value shows the reply title.
            val title = if (page == 1) {
                UiR.string.video_comment
            } else {
                UiR.string.reply
            }
            titleBarLayout.apply {
                setTitle(title)
                setLineVisible(true)
            }
            // Load codes are 1 for the first load here, 2 on refresh and 3 on load more.
            getData(1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        refreshLayout.run {
            (refreshFooter as? CustomClassicsFooter)?.setNothingText(UiR.string.no_more_for_the_time_being.getStringCompat())
        }
        recyclerView.apply {
            setPadding(0, 16.dpToPx, 0, 0)
            adapter = MessageDetailAdapter(activity).apply {
                setThrottledChildClick<CommentEntity>(R.id.tv_expand, 500L) { adapter, view, position ->
                    val item = adapter.getItem(position) as? CommentEntity
                    // The expand flag is cleared before the sub-list is requested for this item.
                    item?.expand = false
                    // 显示回复
                    viewModel.getSubList(item)
                }
                setThrottledChildClick<CommentEntity>(R.id.tv_content, 1000L) { adapter, view, position ->
                    showReplyDialog(position)
                }
                setThrottledChildClick<CommentEntity>(R.id.tv_reply_content, 1000L) { adapter, view, position ->
                    showReplyDialog(position)
                }
                e(R.id.tv_like_count) { adapter, view, position ->
                    val item = adapter.getItem(position) as? CommentEntity
                    item?.run {
                        // The like state is toggled locally right after the request is sent,
                        // without waiting for its result. For example, an unliked item with 5
                        // likes shows 6 and liked, and tapping again shows 5 and unliked.
                        // likeStateLiveData only shows the toast.
                        LoginGuard.requireLogin {
                            if (isLike) {
                                viewModel.cancelLikeComment(commentId)
                                item.likeCount -= 1
                                item.isLike = false
                                adapter.update(position, item)
                            } else {
                                viewModel.likeComment(commentId)
                                item.likeCount += 1
                                item.isLike = true
                                adapter.update(position, item)
                            }
                        }
                    }
                }
                e(R.id.view_video_bg) { adapter, view, position ->
                    val item = adapter.getItem(position) as? CommentEntity
                    item?.run {
                        item.routeVideoDetail(activity)
                    }
                }
                f(R.id.tv_content) { adapter, view, position ->
                    return@f false
                }
                f(R.id.tv_reply_content) { adapter, view, position ->
                    showCommentDialog(position)
                    return@f true
                }
            }.also {
                mAdapter = it
            }
            val builder = LinearItemDecoration.Builder()
            builder.isSpace = true
            builder.dividerSize = 12.dpToPx()
            // View type left without decoration
            builder.hideDividerItemTypeSet.add(2)
            val itemDecoration = LinearItemDecoration(builder)
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        bindingLazy.value.tvSaySth.setThrottledClick(1000L) {
            // This always targets adapter item 0. If that item is null, no dialog opens.
            showCommentDialog(0)
        }
    }

    override val refreshLayout: SmartRefreshLayout
        get() = bindingLazy.value.smartRefreshLayout

    override fun onRefresh() {
        viewModel.getData(2)
    }

    override fun onLoadMore() {
        viewModel.getData(3)
    }

    override val viewModel: MessageDetailViewModel get() {
        return viewModelLazy.value
    }

    fun showReplyDialog(position: Int) {
        val item = mAdapter.getItem(position)
        item?.run {
            val commentParams = CommentParams(
                chapterId = viewModel.repository.chapterId,
                commentId = commentId,
                userName = nickName,
                index = position + 1,
                type = viewType,
                hasChildren = hasChildren,
                fromReplyMessage = viewModel.page == 2
            )
            // The first item, or any item on page 1, marks the first returned entity as an
            // episodes comment.
            val isEpisodesComment = position == 0 || viewModel.page == 1
            LoginGuard.requireLogin(1) {
                CommentInputDialog(
                    context = supportFragmentManager, callback = {
                        it?.forEachIndexed { index, commentEntity ->
                            if (index == 0) {
                                // Only the first entity of the callback list is flagged. All
                                // entities are then appended in order.
                                commentEntity?.isEpisodesComment = isEpisodesComment
                            }
                            mAdapter.add(commentEntity)
                        }
                        recyclerView.scrollToPosition(mAdapter.itemCount)
                    }, replyParams = commentParams
                ).showBottomCenterPopup()
            }
        }
    }

    fun showCommentDialog(position: Int) {
        val item = mAdapter.getItem(position)
        item?.run {
            val commentParams = CommentParams(
                commentId = commentId, userId = userId, content = content, index = position, type = viewType
            )
            LoginGuard.requireLogin(1) {
                ReplyInputDialog(context = supportFragmentManager, callback = {
                    recyclerView.scrollToPosition(mAdapter.itemCount)
                }, replyParams = commentParams).showBottomCenterPopup()
            }
        }
    }

    override fun initListeners() {
        // The base class listeners are registered before this page's observers.
        super.initListeners()
        viewModel.commentsLiveData.observe(this) { result ->
            finishRefresh(result.status)
            // The list and the no-more state change only when the result carries a message.
            result.msg?.let { msg ->
                if (result.status == 2) {
                    // Status 2 replaces the list instead of appending to it.
                    mAdapter.clear()
                }
                result.data?.let {
                    mAdapter.add(it)
                }
                // The footer shows the no-more text set in initView once the result reports no
                // further pages.
                refreshLayout.setNoMoreData(!result.hasMore())
            }
        }
        viewModel.replyResultLiveData.observe(this) {
            bindingLazy.value.replyCountText.text = UiR.string.reply_sum.formatString(it)
        }
        viewModel.likeStateLiveData.observe(this) {
            if (it.second) {
                ToastUtils.showShortToast(activity, R.string.like_success)
            } else {
                ToastUtils.showShortToast(activity, R.string.cancel_like)
            }
        }
    }

    override val contentBinding: ActivityMessageDetailBinding get() {
        return bindingLazy.value
    }
}
