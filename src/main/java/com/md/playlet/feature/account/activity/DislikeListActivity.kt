/*
 * Shows the user's disliked works in a refreshable grid, with an edit mode for selecting rows and
 * unblocking them. The first page is requested in initObservers with a loading indicator;
 * pull-to-refresh and load-more call the same ViewModel method with different arguments. The Edit
 * and Select All buttons only push a new ExpandState into the ViewModel, and Unblock asks it to
 * delete the current selection. The ViewModel's LiveData streams, registered in initListeners,
 * carry list, selection, edit and delete results back to the screen.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.adapter.DislikeAdapter
import com.md.playlet.feature.account.databinding.ActivityDislikeBinding
import com.md.playlet.feature.account.viewmodel.DislikeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.feature.ExpandState
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * 不喜欢作品列表
 */

@AndroidEntryPoint
class DislikeListActivity : Hilt_DislikeListActivity<ActivityDislikeBinding, DislikeViewModel>() {

    /**
     * Inflated on first access without synchronisation, so it must only be read on the main
     * thread; contentBinding and refreshLayout both return views from this one instance.
     */
    private val binding: ActivityDislikeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDislikeBinding.inflate(layoutInflater)
    }

    override val viewModel: DislikeViewModel by viewModels()

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: DislikeAdapter

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun initObservers() {
        viewModel.getData(showLoading = true)
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override val refreshLayout: SmartRefreshLayout get() {
        return contentBinding.smartRefreshLayout
    }

    override val contentBinding: ActivityDislikeBinding get() {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(contentBinding) {
            ivBack.setOnClickListener(DislikeListClickListener(this@DislikeListActivity))
            tvEdit.setOnClickListener { onEdit() }
            tvSelectAll.setOnClickListener { onSelectAll() }
            tvUnblock.setOnClickListener { onUnblock() }
        }
        with(recyclerBinding.recyclerView) {
            setPadding(0, 16.dpToPx, 0, 0) // 设置 RecyclerView 顶部内边距
            // 最小宽度不小于 600dp（平板）时显示两列
            val spanCount = if (activity.resources.configuration.smallestScreenWidthDp >= 600) 2 else 1
            layoutManager = QuickGridLayoutManager(activity, spanCount)
            this@DislikeListActivity.mAdapter = DislikeAdapter(activity).apply {
                setOnItemClickListener(androidx.media3.exoplayer.analytics.g_2(this, this@DislikeListActivity))
            }
            adapter = this@DislikeListActivity.mAdapter

            // 分隔线
            val builder = GridItemDecoration.Builder().apply {
                includeTopEdge = false
                includeBottomEdge = true
                skipDraw = true
                dividerWidth = 16.dpToPx
                // Horizontal and vertical gaps are both 16dp, matching the top padding, which is
                // why the top edge is excluded.
                dividerHeight = dividerWidth
            }
            GridItemDecoration(builder).attachToRecyclerView(this)

        }

    }

    override fun initListeners() {
        super.initListeners()
        // Each observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.deleteDoneData.observe(this, DislikeStateCallback(this, 0)::invoke)
        viewModel.listStateData.observe(this, androidx.compose.runtime.y_2(this, 3)::invoke)
        viewModel.selectedItemsData.observe(this, WelfareUpdateCallback(this, 0)::invoke)
        viewModel.editStateData.observe(this, ListStateFunction(this, 0)::invoke)
        eventViewModel.configEvent.observe(this, StateUpdateObserver(this))
    }

    override fun onRefresh() {
        // Default arguments reload from the start; onLoadMore passes isRefresh = false to fetch
        // the next page instead.
        viewModel.getData()
    }

    override fun onLoadMore() {
        viewModel.getData(isRefresh = false)
    }

    /**
     * The back icon closes the list.
     */
    fun onActionClick() {
        goBack()
    }

    /**
     * Edit toggles between the plain list and selection mode.
     */
    fun onEdit() {
        // Only IDLE enters edit mode; SelectAll, UnSelectAll or a still-null value all return to
        // IDLE.
        viewModel.setEditState(if (viewModel.editStateData.value is ExpandState.IDLE) ExpandState.SelectAll() else ExpandState.IDLE())
    }

    /**
     * From "select all" every row is selected (state UnSelectAll), otherwise every row is cleared.
     */
    fun onSelectAll() {
        // SelectAll becomes UnSelectAll; IDLE, UnSelectAll or null become SelectAll.
        viewModel.setEditState(if (viewModel.editStateData.value is ExpandState.SelectAll) ExpandState.UnSelectAll() else ExpandState.SelectAll())
    }

    fun onUnblock() {
        // The selection lives in the ViewModel; the outcome comes back through deleteDoneData.
        viewModel.deleteSelected()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
