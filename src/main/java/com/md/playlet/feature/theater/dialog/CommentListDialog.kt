/*
 * Shows a bottom-sheet list of comments for the target id passed in the arguments, with
 * pull-to-refresh, paging, reply and detail actions, and one native ad placed into the list. The
 * host calls setupArguments first to fill the fields, then initView to attach LiveData observers,
 * then initListeners to request the first page and the ad config. initWindow builds the adapter
 * that the click handlers and the ad logic share. The ad is created once by loadAd and inserted by
 * insertAdIfVisible, which runs when scrolling stops or when the ad finishes loading; adInserted
 * makes sure it is inserted only once.
 */
package com.md.playlet.feature.theater.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.ui.ext.AdapterHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.model.entity.CommentParams
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.observeRefresh
import com.md.playlet.core.ui.ext.LoginGuard
import com.md.playlet.core.ui.ext.setRefreshListeners
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.core.ui.ext.setupRefreshLayout
import com.md.playlet.feature.account.fragment.AccountDeferredTask
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.CommentListAdapter
import com.md.playlet.feature.theater.databinding.DialogCommentListBinding
import com.md.playlet.feature.theater.viewmodel.CommentViewModel
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import ads.NativeAdLoadedListener
import ads.NativeAdManager
import ads.config.CommentEntity
import app.adapter.click.setThrottledChildClick
import dagger.hilt.android.AndroidEntryPoint
import navigation.OpenCommentInputAction
import navigation.ShowReplyInputAction
import javax.inject.Inject
import com.md.playlet.core.ui.R as UiR

/**
 * Bottom-sheet comment dialog whose CommentViewModel does the loading while this class handles
 * layout, gestures and ad placement.
 */
@AndroidEntryPoint
class CommentListDialog() : Hilt_CommentListDialog<DialogCommentListBinding, CommentViewModel>() {

    /**
     * Shared event model: gesture alpha values are posted to it, and account-refresh and
     * video-action events come from it.
     */
    @Inject
    lateinit var eventViewModel: EventViewModel

    override val themeResId: Int = UiR.style.bottomSheetDialogDimDisable

    override val viewModel: CommentViewModel by viewModels()

    /**
     * Computed on first access; getSheetHeight casts the lazy result to Number before converting
     * it to Int.
     */
    val sheetHeight by lazy(BottomSheetPeekHeightFactory())

    /**
     * Read from key_type and only stored here.
     */
    var commentType: Int = 0

    var commentContent: Int = 0

    /**
     * Assigned in initWindow, so item lookups in showReplyDialog, showDetailDialog and loadAd do
     * nothing while it is still null.
     */
    var adapter: CommentListAdapter? = null

    /**
     * Calls the binding's static inflate(LayoutInflater) through reflection, so invoke takes a
     * null receiver.
     */
    override fun createBinding() =
        DialogCommentListBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogCommentListBinding

    /**
     * Each observer is tied to this dialog's lifecycle, so updates stop when the dialog is
     * destroyed.
     */
    override fun initView() {
        viewModel.observeRefresh(binding.refreshLayout, this)
        viewModel.commentPages.observe(this, Observer(UiStateHandler(this, 0)))
        viewModel.replies.observe(this, androidx.room.e(this, 3)::invoke)
        viewModel.likeState.observe(this, androidx.room.g_2(this, 4)::invoke)
        viewModel.adConfigs.observe(this, androidx.work.impl.model.w0_2(this, 2))
        eventViewModel.accountRefreshEventLiveData.observe(this, androidx.room.i(this, 1))
        eventViewModel.videoActions.observe(this, androidx.lifecycle.r_2(this, 1))
    }

    /**
     * Each field falls back to 0 when there are no arguments, so targetId 0 is used as a real id.
     */
    override fun setupArguments() {
        commentType = arguments?.getInt("key_type") ?: 0
        viewModel.targetId = arguments?.getLong("key_id") ?: 0L
        commentContent = arguments?.getInt("key_content") ?: 0
    }

    /**
     * Passing true requests the first page; loadAd later checks the adConfigs value that
     * loadAdConfig fills.
     */
    override fun initListeners() {
        viewModel.loadComments(true)
        viewModel.loadAdConfig()
    }

    override fun getSheetHeight(): Int = (sheetHeight as Number).toInt()

    val peekHeight by lazy(AccountDeferredTask(this, 1))

    override val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
        get() = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // slideOffset is negative only while the sheet moves below its resting state. For
            // example, -0.5 gives alpha 0.35 + 0.5 × 0.65 = 0.675, and the full range 0 to -1 maps
            // to alpha 0.35 to 1.0. Upward slides post nothing.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val progress = -slideOffset
                if (slideOffset < 0f) {
                    val alpha = dimAmount + progress * (1f - dimAmount)
                    eventViewModel.postGesture(alpha, -slideOffset, false)
                }
            }
        }

    /**
     * Starts at the dimmed level. onSlide raises it and onDismiss sets it back to 1f.
     */
    override fun initWindow(bundle: Bundle?) {
        eventViewModel.postGesture(dimAmount)
        with(binding) {
            val refreshLayout = this.refreshLayout
            refreshLayout.setupRefreshLayout(refreshLayout.context, recyclerView)
            refreshLayout.setRefreshListeners(
                androidx.media3.exoplayer.source.b0_2(this@CommentListDialog),
                com.applovin.impl.sdk.ad.f_2(this@CommentListDialog, 2)
            )
            // The adapter is stored in the field before the listeners are attached. Text taps are
            // throttled to 1000 ms, and expand and ad-close taps to 500 ms.
            recyclerView.adapter = CommentListAdapter(this@CommentListDialog).apply {
                this@CommentListDialog.adapter = this
                setThrottledChildClick(R.id.tv_expand, 500L, CommentItemClickListener(this, this@CommentListDialog))
                setThrottledChildClick(R.id.tv_content, 1000L, CommentItemClickHandler(this@CommentListDialog))
                setThrottledChildClick(R.id.tv_reply_content, 1000L, CommentItemClickListener2(this@CommentListDialog))
                setThrottledChildClick(R.id.iv_comment_ad_close, 500L, CommentItemChangeListener(this@CommentListDialog))
                // Like taps use a plain, unthrottled listener, unlike the other child clicks.
                addOnItemChildClickListener(R.id.tv_like_count, CommentItemActionListener(this, this@CommentListDialog))
                addOnItemChildLongClickListener(R.id.tv_content, CommentItemLongClickHandler(this@CommentListDialog))
                addOnItemChildLongClickListener(R.id.tv_reply_content, CommentItemLongClickListener(this@CommentListDialog))
            }
            // Adds 12 dp of spacing between items, with none for item type 2.
            val builder = LinearItemDecoration.Builder()
            builder.isSpace = true
            builder.dividerSize = 12.dpToPx()
            builder.hideDividerItemTypeSet.add(2)
            val decoration = LinearItemDecoration(builder)
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Sheet dragging is allowed only when item 0 is fully visible. Otherwise a
                    // downward drag scrolls the list instead of moving the sheet.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // 1. 先判定是否到达了列表顶部
                    val isAtTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    // 2. 赋值给原生系统的 isDraggable（到顶后此值变 true，系统自带的下拉关闭就全自动生效了）
                    behavior?.isDraggable = isAtTop
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Insertion is tried only when the list is idle, so the adapter is not changed
                    // during a fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        insertAdIfVisible()
                    }
                }
            })
            tvSaySth.setThrottledClick(1000L, androidx.room.c_2(this@CommentListDialog, 3))
            topLine.setOnClickListener(BottomSheetToggleListener(this@CommentListDialog))
            // The header count is formatted from the integer read from key_content, not from the
            // loaded list size.
            val total = com.google.android.gms.measurement.internal.g0_2.h(commentContent)
            count.text = UiR.string.total_comment_count.formatString(total)
        }
    }

    /**
     * The dim level shared by initWindow and onSlide.
     */
    private val dimAmount = 0.35f

    /**
     * Restores full alpha for observers and resets the ad manager. adHelper keeps its instance, so
     * loadAd will not create a new one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventViewModel.postGesture(1f)
        adHelper?.reset()
    }

    var heightAnimator: ValueAnimator? = null

    /**
     * index is 1-based here (position + 1), while showDetailDialog passes the 0-based position.
     * The input screen opens only through LoginGuard.
     */
    fun showReplyDialog(position: Int) {
        val entity = adapter?.getItem(position)
        entity?.let { comment ->
            val params = CommentParams(
                chapterId = viewModel.targetId,
                commentId = comment.commentId,
                userName = comment.nickName,
                index = position + 1,
                type = comment.viewType,
                hasChildren = comment.hasChildren
            )
            val callback = CommentsLoadedCallback(this, params)
            LoginGuard.requireLogin(OpenCommentInputAction(childFragmentManager, callback, params))
        }
    }

    /**
     * Passes the comment's author and text, which the reply dialog does not send, and runs behind
     * the same login check.
     */
    fun showDetailDialog(position: Int) {
        val entity = adapter?.getItem(position)
        entity?.let { comment ->
            val params = CommentParams(
                commentId = comment.commentId,
                userId = comment.userId,
                content = comment.content,
                index = position,
                type = comment.viewType
            )
            val callback = androidx.work.impl.model.u0_2(this, 3)
            LoginGuard.requireLogin(ShowReplyInputAction(childFragmentManager, callback, params))
        }
    }

    fun loadAd() {
        val configs = viewModel.adConfigs.value
        // Needs loaded ad configs and at least two type-0 items. With fewer, no ad manager is
        // created and no ad is requested.
        if (configs != null && (adapter?.items?.count { it.viewType == 0 } ?: 0) >= 2) {
            activity?.let {
                // Creates and requests the ad only once per adHelper instance.
                if (adHelper == null) {
                    val index = 3
                    adHelper = NativeAdManager(it)
                    adHelper?.listener = object : NativeAdLoadedListener {
                        // If the ad arrives while the list is scrolling, insertion waits for the
                        // next idle callback.
                        override fun onAdLoaded(view: View) {
                            val binding = _binding
                            if (binding != null && binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                insertAdIfVisible()
                            }
                        }
                    }
                    adHelper?.loadAd(index, configs)
                }
            }
        }
    }

    /**
     * One-shot flag. Once set, later idle scrolls and ad loads skip insertion.
     */
    private var adInserted = false
    /**
     * Starts at 3 as the position that must be visible before insertion, then is recomputed from
     * the list.
     */
    private var adIndex = 3

    /**
     * Returns early when the view is gone, when the layout manager is not linear, or when the ad
     * view is not ready.
     */
    private fun insertAdIfVisible() {
        _binding?.let { binding ->
            val recyclerView = binding.recyclerView
            if (!adInserted) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                val visibleRange = first..last
                logVerbose("visibleRange: $visibleRange")
                // adInserted is set before the list is changed, so a repeated call cannot insert a
                // second ad.
                if (!adInserted && adIndex in visibleRange && adHelper?.adView != null) {
                    adInserted = true
                    // The ad goes right after the second item of view type 3
                    var count = 0
                    // With types [3, 0, 3, 0], count reaches 2 at index 2, so adIndex becomes 3.
                    // With fewer than two type-3 items, adIndex keeps its earlier value.
                    adapter?.items?.also { list ->
                        for (index in list.indices) {
                            if (list[index].viewType == 3) count++
                            if (count == 2) {
                                adIndex = index + 1
                                break
                            }
                        }
                    }
                    logVerbose("adIndex: $adIndex")
                    val entity = CommentEntity(
                        viewType = 6,
                        adView = adHelper?.adView,
                        adEntity = adHelper?.currentEntity
                    )
                    // The insert position is capped by AdapterHelper.itemCount on the adapter, so a short list does
                    // not take an index past that bound.
                    adapter?.let { it.add(adIndex.coerceAtMost(AdapterHelper.itemCount(it)), entity) }
                    // Rebinds the inserted position and the next one with a non-null payload.
                    adapter?.notifyItemRangeChanged(adIndex, 2, "")
                    // The impression is reported only after the ad entity has been added to the
                    // adapter.
                    adHelper?.reportImpression()
                }
            }
        }
    }

    private var adHelper: NativeAdManager? = null

    var autoExpand: Boolean = true
}
