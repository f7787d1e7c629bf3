/*
 * Shows one tab of wallet records in a vertical list. The tab index comes from the arguments and
 * sets both the page that WalletViewModel loads and the adapter's view type. Pull-to-refresh,
 * retry and load-more all call loadData, passing true to restart and false to continue, and the
 * records LiveData pushes each result into the adapter. A WithdrawRefresh message from the shared
 * EventViewModel reloads the tab at once if it is visible; otherwise it sets a flag that onVisible
 * later consumes. initData copies pageIndex into the adapter, so it relies on setupArguments
 * having already run.
 */
package com.md.playlet.feature.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ads.config.DataResult
import ads.config.WalletRecordEntity
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.md.playlet.core.ui.widget.LinearItemDecoration
import com.md.playlet.feature.wallet.adapter.SpendingRecordAdapter
import com.md.playlet.feature.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletItemFragment : Hilt_WalletItemFragment<LayoutRecyclerViewBinding, WalletViewModel>() {

    override val viewModel: WalletViewModel by viewModels()

    @Inject
    lateinit var eventViewModel: EventViewModel

    private var adapter: SpendingRecordAdapter? = null

    private var pendingRefresh = false

    override fun setupArguments() {
        // If the arguments or the key are missing, the index falls back to 0.
        viewModel.pageIndex = arguments?.getInt("key_type", 0) ?: 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        (refreshLayout?.refreshFooter as? CustomClassicsFooter)?.setNothingText(R.string.no_more_for_the_time_being.getStringCompat())
        contentBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
            adapter = SpendingRecordAdapter().also {
                // Inside run, a bare adapter refers to the RecyclerView's property, so the
                // qualified receiver is needed to store the instance in the fragment field that
                // setData uses.
                this@WalletItemFragment.adapter = it
            }.apply {
                viewType = viewModel.pageIndex
            }
            LinearItemDecoration.Builder().run {
                skipDraw = true
                offsetFirstItem = true
                dividerSize = 16.dpToPx()
                LinearItemDecoration(this)
            }.run {
                removeItemDecoration(this)
                addItemDecoration(this)
            }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.records.observe(this) {
            setData(it)
        }

        eventViewModel.messageEvent.observe(this) {
            if (it is GlobalMessage.WithdrawRefresh) {
                // A tab that is not user-visible only records the request, so a hidden tab does
                // not fetch until onVisible runs.
                if (userVisibleHint) {
                    // showLoading only decides whether the header animation plays, and the reload
                    // happens either way.
                    if (it.showLoading) {
                        startPageLoadingView()
                    }
                    viewModel.loadData(true)
                } else {
                    pendingRefresh = true
                }
            }
        }

    }

    // Inflates the binding through its generated static inflate method
    override fun createContentBinding(): LayoutRecyclerViewBinding =
        LayoutRecyclerViewBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRecyclerViewBinding

    override fun onRefresh() {
        // Refresh and retry both pass true to restart the list, while onLoadMore passes false to
        // fetch the following page.
        viewModel.loadData(true)
    }

    override fun onLoadMore() {
        viewModel.loadData(false)
    }

    override fun onRetry() {
        viewModel.loadData(true)
    }

    /**
     * A refresh page replaces the list and a later page is appended; a failed load leaves it.
     */
    private fun setData(result: DataResult<WalletRecordEntity>) {
        if (!result.success) return
        // Null items become an empty list, so a replacing result with no items clears the list
        // instead of being ignored.
        val items = result.items.orEmpty()
        if (result.canRetry) adapter?.submitList(items) else adapter?.addAll(items)
    }

    /**
     * Shows the refresh header's loading animation until the reload finishes.
     */
    private fun startPageLoadingView() {
        refreshLayout?.autoRefreshAnimationOnly()
    }

    override fun onVisible() {
        if (pendingRefresh) {
            // The flag is cleared before loading, so several deferred messages lead to a single
            // reload the next time the tab becomes visible.
            pendingRefresh = false
            viewModel.loadData(true)
        }
    }

}
