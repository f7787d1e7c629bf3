/*
 * Shows the user's purchased items in a pull-to-refresh list that can load more. initObservers
 * sets the title and starts the first request. The refresh and load-more callbacks call the same
 * getMyPurchaseData with a different flag. initView puts a top image header above the list and
 * attaches the adapter, its click listener and vertical spacing. initListeners observes
 * purchasedListData and hands each update to a handler built with this activity.
 */
package com.md.playlet.feature.wallet.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.ui.databinding.BaseActivityRefreshBinding
import com.md.playlet.core.ui.databinding.LayoutTopImageBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.LinearItemDecoration
import com.md.playlet.feature.wallet.R
import com.md.playlet.feature.wallet.adapter.MyPurchasedAdapter
import com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel
import com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel.Companion.getMyPurchaseData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPurchasedActivity : Hilt_MyPurchasedActivity<BaseActivityRefreshBinding, MyPurchasedViewModel>() {

    override val viewModel by viewModels<MyPurchasedViewModel>()

    // Inflated reflectively through the binding's static inflate(LayoutInflater)
    override val contentBinding: BaseActivityRefreshBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseActivityRefreshBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BaseActivityRefreshBinding
    }

    /**
     * Assigned in initView alongside the RecyclerView's adapter, so it must not be read before
     * initView runs.
     */
    lateinit var adapter: MyPurchasedAdapter

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.my_purchased)
        // The first load and onRefresh read the first page, onLoadMore the next one.
        viewModel.getMyPurchaseData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The base setup runs first, and recyclerBinding, used further down, is not created in
        // this class.
        super.initView(savedInstanceState)
        // The header is inserted at child index 0 of contentRefreshLayout, so it comes before the
        // existing children. Its ConstraintLayout params make it full width and only as tall as
        // its own content.
        LayoutTopImageBinding.inflate(layoutInflater).apply {
            contentBinding.contentRefreshLayout.addView(
                root,
                0,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        recyclerBinding.recyclerView.apply {
            // The adapter is built with activity, kept in the field and passed to
            // MyPurchasedClickListener, so clicks and the list share one instance.
            adapter = MyPurchasedAdapter(activity).also {
                this@MyPurchasedActivity.adapter = it
                it.setOnItemClickListener(MyPurchasedClickListener(it, this@MyPurchasedActivity))
            }

            // Divider size is 16 dp converted to pixels. skipDraw and offsetFirstItem are set on
            // the builder before the decoration is created.
            LinearItemDecoration(LinearItemDecoration.Builder().apply {
                skipDraw = true
                dividerSize = 16.dpToPx()
                offsetFirstItem = true
            }).let { decoration ->
                removeItemDecoration(decoration)
                addItemDecoration(decoration)
            }
        }

    }

    override fun isMainActivity(): Boolean = true
    override fun isHomePage(): Boolean {
        return true
    }

    /**
     * Refresh and load-more differ only in the boolean passed to getMyPurchaseData.
     */
    override fun onRefresh() {
        viewModel.getMyPurchaseData(true)
    }

    override fun onLoadMore() {
        viewModel.getMyPurchaseData(false)
    }

    override fun initListeners() {
        // The base class's listeners are kept. The list is observed with this activity as
        // lifecycle owner, so updates stop when it is destroyed.
        super.initListeners()
        viewModel.purchasedListData.observe(
            this,
            androidx.compose.runtime.y_2(
                this,
                7
            )::invoke
        )
    }
}
