/*
 * Shows a paged grid of the user's collected, liked or watched items; the "key_type" intent extra
 * chooses which list. initObservers reads that mode, adjusts the header, and requests the first
 * page itself, since auto refresh is turned off. After that, pull-to-refresh and load-more
 * callbacks from the refresh layout call loadData with their own flags. Results come back through
 * the LiveData observers registered in initListeners: page data, delete and collect results,
 * selected items, UI state and a config event. The adapter field is assigned in initView, so
 * anything that reads it must run after initView.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.applovin.impl.hb_2
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.adapter.BookmarkAdapter
import com.md.playlet.feature.account.databinding.ActivityBookmarkBinding
import com.md.playlet.feature.account.viewmodel.BookmarkViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class BookmarkActivity : Hilt_BookmarkActivity<ActivityBookmarkBinding, BookmarkViewModel>() {

    override val viewModel: BookmarkViewModel by viewModels()

    // The binding is inflated through its static inflate(LayoutInflater) method, looked up by reflection
    override val contentBinding: ActivityBookmarkBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBookmarkBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBookmarkBinding
    }

    override val enableAutoRefresh: Boolean
        get() = false

    override val enableLoadMore: Boolean
        get() = true

    override val refreshLayout: SmartRefreshLayout
        get() = contentBinding.smartRefreshLayout

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BookmarkAdapter

    // The layout has its own header (back icon, title, Done).
    override fun hasTitleBar(): Boolean = false

    override fun initObservers() {
        // If the extra is missing, getIntExtra returns 0. A mode of 0, or any value outside 1–3,
        // matches no title branch below, so the title keeps its layout text.
        viewModel.mode = intent?.getIntExtra("key_type", 0).unboxIntOrZero()

        // 1: collections, 2: likes, 3: history
        when (viewModel.mode) {
            1 -> contentBinding.titleText.setText(R.string.my_collect)
            2 -> contentBinding.titleText.setText(R.string.my_like)
            3 -> contentBinding.titleText.setText(R.string.my_history)
        }

        val isHistory = viewModel.mode == 3
        contentBinding.tvCollect.visibility = if (isHistory) View.VISIBLE else View.GONE
        contentBinding.viewLineVertical.visibility = if (isHistory) View.VISIBLE else View.GONE
        // Only history mode shows the extra collect button and the divider line. The delete button
        // is narrowed to fit them: 50dp padding on each side instead of 74dp.
        val padding = (if (isHistory) 50 else 74).dpToPx()
        contentBinding.deleteText.setPadding(padding, 0, padding, 0)

        // The argument is loadData's flags: 1 the first load (refresh with loading), 3 a
        // pull-to-refresh, 2 the next page.
        BookmarkViewModel.loadData(viewModel, 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(contentBinding) {
            backIcon.setOnClickListener { goBack() }

            doneText.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.d(this@BookmarkActivity, 1))

            selectAllText.setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.e(this@BookmarkActivity, 1))

            deleteText.setOnClickListener(ViewClickDispatcher(this@BookmarkActivity, 0))

            tvCollect.setOnClickListener(AccountClickListener2(this@BookmarkActivity, 0))

        }

        with(recyclerBinding.recyclerView) {
            setPadding(0, 16.dpToPx, 0, 0)

            val screenWidthDp = activity.resources.configuration.smallestScreenWidthDp
            // smallestScreenWidthDp does not change on rotation. For example, a 411dp phone gets
            // one column and an 800dp tablet gets two.
            val isLargeScreen = screenWidthDp >= 600

            layoutManager = QuickGridLayoutManager(activity, if (isLargeScreen) 2 else 1)

            val bookmarkAdapter = BookmarkAdapter(activity)
            // The adapter is also kept in the Activity field so that observers and click handlers
            // outside this block can reach it.
            this@BookmarkActivity.adapter = bookmarkAdapter

            bookmarkAdapter.setOnItemClickListener(hb_2(bookmarkAdapter, this@BookmarkActivity))
            // Here this is the RecyclerView, so this line sets the list's adapter. The qualified
            // assignment above sets the Activity's field instead.
            this.adapter = bookmarkAdapter

            // The top edge is left out because the RecyclerView already has 16dp top padding. The
            // bottom edge keeps a gap after the last row.
            GridItemDecoration(GridItemDecoration.Builder().apply {
                includeTopEdge = false
                includeBottomEdge = true
                skipDraw = true
                dividerHeight = 16.dpToPx
                // The column gap copies the row gap, so both are 16dp.
                dividerWidth = dividerHeight
            }).attachToRecyclerView(this)
        }
    }

    override fun onRefresh() {
        BookmarkViewModel.loadData(viewModel, 3)
    }

    override fun onLoadMore() {
        BookmarkViewModel.loadData(viewModel, 2)
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.deleteResultLive.observe(this, androidx.room.support.g_2(this, 1))

        viewModel.collectResultLive.observe(this, ActivityEventHandler(this, 0))

        viewModel.pageDataLive.observe(this, ActivityStateHandler(this, 0))

        viewModel.selectedItemsLive.observe(this, androidx.compose.runtime.snapshots.g_2(this, 1))

        viewModel.uiStateLive.observe(this, androidx.compose.runtime.snapshots.h(this, 1))

        // eventViewModel is not declared here. It is used like viewModel, with this Activity as
        // lifecycle owner.
        eventViewModel.configEvent.observe(this, androidx.compose.runtime.h(this, 1)::invoke)
    }
}
