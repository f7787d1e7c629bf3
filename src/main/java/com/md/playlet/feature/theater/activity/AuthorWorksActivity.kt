/*
 * Shows one author's works in a paged grid and loads that author's info, both through
 * AuthorViewModel. The author id comes from the launching intent, and initObservers starts the
 * first load. Pull-to-refresh and load-more then request further pages, while the view model's
 * LiveData drive the screen. Every works update or account refresh re-reads the author info and
 * rebinds the whole grid. Tapping a work opens the player for its series.
 */
package com.md.playlet.feature.theater.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.util.Router
import androidx.work.impl.model.k1_2
import androidx.work.impl.model.m1_2
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.AuthorWorksAdapter
import com.md.playlet.feature.theater.databinding.ActivityAuthorWorksBinding
import com.md.playlet.feature.theater.viewmodel.AuthorViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorWorksActivity : Hilt_AuthorWorksActivity<ActivityAuthorWorksBinding, AuthorViewModel>() {

    /**
     * Assigned only in initView; undateUI uses it, so no works or account update may reach
     * undateUI before initView has run.
     */
    lateinit var worksAdapter: AuthorWorksAdapter
    val mAdapter: AuthorWorksAdapter get() = worksAdapter

    override val viewModel by viewModels<AuthorViewModel>()

    override val contentBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAuthorWorksBinding.inflate(layoutInflater) }

    override fun initObservers() {

        titleBarLayout.setTitle(R.string.author_works)

        viewModel.apply {
            // Nothing loads when there is no intent; a missing "key_id" extra gives author id 0L
            // from defaultValue.
            intent?.let { intent ->
                authorId = intent.getLongExtra("key_id", defaultValue.toLong())
                // The first page shows the loading dialog; onRefresh reloads it and onLoadMore
                // appends the next page.
                getWorksList(isRefresh = true, showLoading = true)
                getAuthorInfo()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerBinding.recyclerView.apply {
            // Bottom padding is 0 because the decoration's bottom edge adds the gap below the last
            // row.
            setPadding(dpToPx(16), dpToPx(16), dpToPx(16), 0)
            // Wide screens (600dp and up) get six columns
            layoutManager = QuickGridLayoutManager(activity, if (activity.resources.configuration.smallestScreenWidthDp >= 600) 6 else 3)
            worksAdapter = AuthorWorksAdapter(activity)
            worksAdapter.apply {
                // The position indexes the adapter's current items, so the tapped cell's seriesId
                // is what the player opens.
                setOnItemClickListener { _, _, position ->
                    Router.openTheaterPlayerWithDefaults(this@AuthorWorksActivity, items[position].seriesId)
                }
            }.also {
                adapter = it
            }
            // Gives 11dp gaps between columns and rows, with a gap below the last row but none
            // above the first.
            GridItemDecoration.Builder().apply {
                dividerWidth = dpToPx(11)
                dividerHeight = dpToPx(11)
                includeTopEdge = false
                includeBottomEdge = true
                skipDraw = true
            }.let {
                GridItemDecoration(it).attachToRecyclerView(this)
            }
        }
    }

    override fun onRefresh() {
        // Unlike the first load, showLoading is not passed here.
        viewModel.getWorksList(true)
    }

    override fun onLoadMore() {
        // Passing false asks for the next page rather than a reload.
        viewModel.getWorksList(false)
    }

    /**
     * Hands the binding's refresh layout to the base class.
     */
    override val refreshLayout: SmartRefreshLayout get() {
        return contentBinding.smartRefreshLayout
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun initListeners() {
        super.initListeners()

        viewModel.apply {
            authorInfo.observe(this@AuthorWorksActivity, Observer {
                DispatchFunction(this@AuthorWorksActivity, 0)(it)
            })

            worksList.observe(this@AuthorWorksActivity, Observer { result ->
                k1_2(this@AuthorWorksActivity, 2)(result)
                // Each works result also refreshes the author info and rebinds the grid.
                undateUI()
            })
        }

        // A new screen size (e.g. a tablet's split screen) sets the grid's columns again.
        eventViewModel.configEvent.observe(this) { m1_2(this, 2)(it) }

        // After an account change, the grid is rebound and bookmarks are refreshed.
        eventViewModel.accountRefreshEventLiveData.observe(this) {
            undateUI()
            viewModel.updateBookMarks()
        }
    }

    /**
     * notifyDataSetChanged rebinds every cell, with no item-level diffing.
     */
    private fun undateUI() {
        viewModel.updateAuthorInfo()
        worksAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Used as the author id when the intent has no "key_id" extra.
         */
        private const val defaultValue = 0
    }
}
