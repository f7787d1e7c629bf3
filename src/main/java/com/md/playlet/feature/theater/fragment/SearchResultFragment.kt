/*
 * Shows search results in a staggered grid backed by SearchResultAdapter and the activity-shared
 * SearchViewModel. initView subscribes to result pages, the current keyword and config events, and
 * initData sets up the grid, its spacing and throttled item clicks. The refresh and load-more
 * overrides both call searchVideos, with true for a refresh and false for the next page.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.work.impl.model.g1_2
import app.adapter.click.setThrottledItemClick
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.StaggeredGridItemDecoration
import com.md.playlet.feature.account.activity.AccountPageCallback
import com.md.playlet.feature.account.activity.PageActionCallback
import com.md.playlet.feature.theater.adapter.SearchResultAdapter
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment<LayoutRecyclerViewBinding, SearchViewModel>() {

    override val viewModel: SearchViewModel by activityViewModels()
    @Inject
    lateinit var eventViewModel: EventViewModel
    var adapter: SearchResultAdapter? = null
    override fun initView() {
        super.initView()
        viewModel.videoPageLive.observe(this, SearchResultFunctionObserver(AccountPageCallback(this, 2)))
        viewModel.keywordLive.observe(this, SearchResultFunctionObserver(PageActionCallback(this, 2)))
        eventViewModel.configEvent.observe(this, SearchResultFunctionObserver(g1_2(this, 1)))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        (contentBinding as LayoutRecyclerViewBinding?)?.recyclerView?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            adapter = SearchResultAdapter(this)
            recyclerView.adapter = adapter

            // 根据屏幕宽度动态设置列数
            val columnCount = if (recyclerView.resources.configuration.smallestScreenWidthDp >= 600) {
                4
            } else {
                2
            }
            val layoutManager = StaggeredGridLayoutManager(
                columnCount,
                StaggeredGridLayoutManager.VERTICAL
            )
            recyclerView.layoutManager = layoutManager

            // 添加 ItemDecoration
            val decorationBuilder = StaggeredGridItemDecoration.Builder()
            decorationBuilder.innerSpacing = 13.dpToPx()
            decorationBuilder.rowSpacing = 16.dpToPx()
            decorationBuilder.addFullSpanTypes(4)
            val decoration = StaggeredGridItemDecoration(decorationBuilder)
            decoration.reattach(recyclerView)

            // 添加滚动监听器来重新渲染装饰
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Staggered items can change column as the layout fills gaps, which leaves
                // decoration offsets stale; invalidating only once scrolling stops recomputes them
                // without a relayout per scrolled frame.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.invalidateItemDecorations()
                    }
                }
            })
        }
        // Placed outside let, so it runs after setup, and the safe call covers the case where no
        // list was found.
        adapter?.setThrottledItemClick(SearchResultItemClickListener(this))
    }

    override fun createContentBinding(): LayoutRecyclerViewBinding {
        // The binding is inflated through its generated static inflate(LayoutInflater) method.
        return LayoutRecyclerViewBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRecyclerViewBinding
    }

    override fun onRetry() {

    }

    override fun onRefresh() {
        viewModel.searchVideos(true)
    }

    override fun onLoadMore() {
        viewModel.searchVideos(false)
    }
}
