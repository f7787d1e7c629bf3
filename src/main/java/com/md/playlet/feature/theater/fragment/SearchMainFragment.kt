/*
 * Builds the search landing screen: three grid lists (hot, recommended and ranking), each with its
 * own SearchMainAdapter, spacing decoration and shimmer placeholder, plus a chip group of past
 * keywords. initView subscribes to the shared SearchViewModel's LiveData so that list, history and
 * inset updates reach this fragment, while initData only wires views, adapters and listeners.
 * onRetry shows all three placeholders and re-requests the three lists. onVisible reloads the
 * keyword history each time the fragment is shown.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.md.playlet.feature.theater.databinding.ItemSearchKeywordBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.r_2
import androidx.lifecycle.s_2
import androidx.media3.cast.o0
import androidx.work.impl.model.w0_2
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.fragment.NavigationClickListener
import com.md.playlet.feature.common.dialog.SwitchClickListener
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.SearchMainAdapter
import com.md.playlet.feature.theater.databinding.FragmentSearchMainBinding
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.search.SearchClickListener
import app.ui.feature.ShimmerHelper

@AndroidEntryPoint
class SearchMainFragment : Hilt_SearchMainFragment<FragmentSearchMainBinding, SearchViewModel>() {

    var hotAdapter: SearchMainAdapter? = null
    var likeAdapter: SearchMainAdapter? = null
    /**
     * Holds the adapter of the ranking list (rvRankingList), not of the keyword history, which
     * showHistory draws as chips instead.
     */
    var historyAdapter: SearchMainAdapter? = null
    /**
     * Scoped to the host activity, so SearchResultFragment, which asks for SearchViewModel the
     * same way, gets this same instance when both sit in one activity.
     */
    override val viewModel: SearchViewModel by activityViewModels()
    /**
     * One placeholder helper per list; each is bound to its RecyclerView in initData and shown
     * again by onRetry.
     */
    val hotShimmer = ShimmerHelper()
    val likeShimmer = ShimmerHelper()
    val historyShimmer = ShimmerHelper()
    override fun createBinding(): FragmentSearchMainBinding {
        // The binding is inflated through its generated static inflate(LayoutInflater) method.
        return FragmentSearchMainBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentSearchMainBinding
    }

    override fun initView() {
        // Every source is observed with the fragment itself as lifecycle owner, so callbacks run
        // only while it is at least started and are dropped when it is destroyed; each value
        // passes through SearchMainFunctionObserver to a callback built around this fragment.
        f0_2.b().systemBarsInsets.observe(this, SearchMainFunctionObserver(androidx.room.e(this, 4)))
        viewModel.keywordHistoryLive.observe(this, SearchMainFunctionObserver(w0_2(this, 3)))
        viewModel.historyClearedLive.observe(this, SearchMainFunctionObserver(androidx.room.i(this, 2)))
        viewModel.hotListLive.observe(this, SearchMainFunctionObserver(r_2(this, 2)))
        viewModel.likeListLive.observe(this, SearchMainFunctionObserver(s_2(this, 3)))
        viewModel.rankingListLive.observe(this, SearchMainFunctionObserver(androidx.room.k(this, 3)))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.ivDelete.setOnClickListener(SwitchClickListener(this, 1))
        binding.tvRankingList.setOnClickListener(NavigationClickListener(1))
        binding.viewExchange.setOnClickListener(com.google.android.material.search.g_2(this, 3))
        //hot-search
        binding.rvHotSearch.also { recycler ->
            SearchMainAdapter(this).also { adapter ->
                hotAdapter = adapter
                adapter.setOnItemClickListener(HotSearchItemClickListener(adapter))
                recycler.adapter = adapter
            }
            val decorationBuilder = GridItemDecoration.Builder()
            decorationBuilder.dividerSize = 11.dpToPx()
            decorationBuilder.isSpace = true
            val decoration = GridItemDecoration(decorationBuilder)
            recycler.removeItemDecoration(decoration)
            recycler.addItemDecoration(decoration)

            // The hot list's placeholder uses three cells over three spans; the ranking list below
            // uses six over three.
            hotShimmer.bindActivity(hostActivity)
            hotShimmer.bindRecyclerView(recycler)
            hotShimmer.spanCount = 3
            hotShimmer.itemCount = 3
            hotShimmer.layoutId = R.layout.item_search_hot_shimmer
            hotShimmer.setup(false)
        }
        //like-search
        binding.rvRecommend.also { recycler ->
            SearchMainAdapter(this).also { adapter ->
                likeAdapter = adapter
                adapter.setOnItemClickListener(androidx.constraintlayout.core.state.a_2(adapter))
                recycler.adapter = adapter
            }
            val decorationBuilder = GridItemDecoration.Builder()
            decorationBuilder.dividerSize = 11.dpToPx()
            decorationBuilder.isSpace = true
            val decoration = GridItemDecoration(decorationBuilder)
            recycler.removeItemDecoration(decoration)
            recycler.addItemDecoration(decoration)
            likeShimmer.bindActivity(hostActivity)
            likeShimmer.bindRecyclerView(recycler)
            likeShimmer.spanCount = 3
            likeShimmer.itemCount = 3
            likeShimmer.layoutId = R.layout.item_search_like_shimmer
            likeShimmer.setup(false)
        }
        //ranking-search
        binding.rvRankingList.also { recycler ->
            SearchMainAdapter(this).also { adapter ->
                historyAdapter = adapter
                adapter.setOnItemClickListener(SearchClickListener(adapter))
                recycler.adapter = adapter
            }
            val decorationBuilder = GridItemDecoration.Builder()
            decorationBuilder.dividerSize = 11.dpToPx()
            decorationBuilder.isSpace = true
            val decoration = GridItemDecoration(decorationBuilder)
            recycler.removeItemDecoration(decoration)
            recycler.addItemDecoration(decoration)
            historyShimmer.bindActivity(hostActivity)
            historyShimmer.bindRecyclerView(recycler)
            historyShimmer.spanCount = 3
            // Six cells over three spans, twice the count of the other two placeholders, and it
            // reuses the recommendation list's shimmer layout.
            historyShimmer.itemCount = 6
            historyShimmer.layoutId = R.layout.item_search_like_shimmer
            historyShimmer.setup(false)
        }

        binding.scrollView.setOnScrollChangeListener(o0(this))
    }

    /** The search history as keyword chips; a tap searches that keyword again. */
    fun showHistory(keywords: List<String>?) {
        // Clearing first makes each call replace the chips rather than append to them, so repeated
        // history updates never duplicate keywords.
        binding.chipHistory.removeAllViews()
        // A null or empty list hides the whole history group, and forEach on null below then does
        // nothing.
        binding.groupHistory.visibility = if (keywords.isNullOrEmpty()) View.GONE else View.VISIBLE
        keywords?.forEach { keyword ->
            val chip = ItemSearchKeywordBinding.inflate(layoutInflater, binding.chipHistory, false).tvKeyword
            chip.text = keyword
            chip.setOnClickListener {
                // The keyword is captured per chip, so each chip searches its own text.
                viewModel.submitKeyword(keyword, true)
                viewModel.setTabIndex(2)
            }
            binding.chipHistory.addView(chip)
        }
    }

    override fun onRetry() {
        // Placeholders are shown before the three requests start, so each list is covered while it
        // reloads.
        hotShimmer.show()
        likeShimmer.show()
        historyShimmer.show()
        viewModel.getSearchHotList()
        viewModel.getSearchLikeList()
        viewModel.getSearchRankingList()
    }

    override fun onVisible() {
        // Fetched each time the fragment becomes visible, so the chips reflect history recorded
        // since it was last shown.
        viewModel.getKeywordHistory()
    }
}
