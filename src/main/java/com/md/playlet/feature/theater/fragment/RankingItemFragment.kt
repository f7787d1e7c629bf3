/*
 * Shows one ranking list in a vertical RecyclerView. The ranking kind is read from the fragment
 * arguments into the view model's page field before the views are set up. Loading goes through
 * viewModel.getData on load-more and retry, and each state the view model posts is passed to a
 * UiStateHandler. A shimmer helper is attached to the same list with placeholder rows, and tapping
 * a row opens the player for that row's series.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.dialog.UiStateHandler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.RankingListAdapter
import com.md.playlet.feature.theater.viewmodel.RankingViewModel
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.ui.feature.ShimmerHelper

@AndroidEntryPoint
class RankingItemFragment: Hilt_RankingItemFragment<LayoutRecyclerViewBinding, RankingViewModel>() {

    var adapter: RankingListAdapter? = null

    override val viewModel: RankingViewModel by viewModels()

    override fun setupArguments() {
        // A missing bundle or key falls back to 1. The value is also given to the adapter as
        // rankingType, so this has to run before initData.
        viewModel.page = arguments?.getInt("key_type", 1) ?: 1
    }

    override fun initView() {
        super.initView()
        viewModel.rankingStateData.observe(this) { data ->
            UiStateHandler(this, 1)(data)
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // 获取自定义 Footer
        val customFooter = refreshLayout?.refreshFooter as? CustomClassicsFooter
        // Skipped when the refresh layout or its footer is missing or of another type.
        customFooter?.setNothingText(com.md.playlet.core.ui.R.string.no_more_for_the_time_being.getStringCompat())

        contentBinding?.recyclerView?.apply {
            setPadding(0, 14.dpToPx(), 0, 0)
            layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
            adapter = RankingListAdapter(hostActivity).apply {
                this@RankingItemFragment.adapter = this
                rankingType = viewModel.page
                setOnItemClickListener { adapter, view, position ->
                    val item = if (position < 0 || position >= adapter.items.size) {
                        return@setOnItemClickListener
                    } else adapter.getItem(position) ?: return@setOnItemClickListener

                    Router.openTheaterPlayerWithDefaults(view.context, item.seriesId)
                }
            }

            val decoration = LinearItemDecoration(LinearItemDecoration.Builder().apply {
                isSpace = true
                // Puts 20dp of spacing between rows.
                dividerSize = 20.dpToPx()
            })
            removeItemDecoration(decoration)
            addItemDecoration(decoration)

            // The shimmer uses this same RecyclerView with six placeholder rows of the shimmer
            // layout, and it starts hidden.
            shimmerManager.attachActivity(hostActivity)
            shimmerManager.attachRecyclerView(this@apply)

            shimmerManager.orientation = RecyclerView.VERTICAL
            shimmerManager.itemCount = 6
            shimmerManager.itemLayoutRes = R.layout.item_ranking_list_shimmer
            shimmerManager.setShimmerVisible(false)
        }
    }

    // 通过反射调用生成的 inflate 方法创建内容绑定
    override fun createContentBinding(): LayoutRecyclerViewBinding =
        LayoutRecyclerViewBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRecyclerViewBinding

    /**
     * Pull-to-refresh starts no reload here; only load-more and retry call getData.
     */
    override fun onRefresh() {

    }

    override fun onLoadMore() {
        viewModel.getData()
    }

    override fun onRetry() {
        // Any running shimmer is stopped before the data is requested again.
        shimmerManager.stopShimmer()
        viewModel.getData()
    }

    /**
     * Becoming visible does not reload the data.
     */
    override fun onVisible() {

    }

    /**
     * Created when the fragment is constructed, so it is ready before initData uses it even though
     * it is declared last.
     */
    val shimmerManager = ShimmerHelper()
}
