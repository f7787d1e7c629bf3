/*
 * Lists items for batch payment using the PayInfo passed in the intent. initObservers stores that
 * parcel on BatchPayViewModel and asks it for the list. initView builds the grid with its adapter
 * and spacing, and wires click handlers for items, the pay button and a select-all action in the
 * title bar. initListeners connects the view model's list, selection and load-state LiveData, plus
 * a shared pay-result event, to handlers created with this activity.
 */
package com.md.playlet.feature.wallet.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import com.md.playlet.core.model.entity.PayInfo
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.feature.account.activity.AccountClickListener2
import com.md.playlet.feature.account.activity.SettingsUiLambda
import com.md.playlet.feature.account.activity.ViewClickDispatcher
import com.md.playlet.feature.wallet.adapter.BatchPayAdapter
import com.md.playlet.feature.wallet.databinding.ActivityBatchPayBinding
import com.md.playlet.feature.wallet.viewmodel.BatchPayViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.click.setThrottledItemClick

@AndroidEntryPoint
class BatchPayActivity : Hilt_BatchPayActivity<ActivityBatchPayBinding, BatchPayViewModel>() {


    override val viewModel: BatchPayViewModel by viewModels()

    // Inflated reflectively through the binding's static inflate(LayoutInflater)
    override val contentBinding: ActivityBatchPayBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBatchPayBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBatchPayBinding
    }

    /**
     * Set in initView when the adapter is created. Because it is lateinit, reading it before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BatchPayAdapter

    override fun initObservers() {
        titleBarLayout.setTitle(R.string.pay_batch_video)
        // The pay info must be set before getBatchPayList runs. It is null when the intent has no
        // "key_parcel" extra.
        viewModel.payInfo = IntentCompat.getParcelableExtra(intent, "key_parcel", PayInfo::class.java)
        viewModel.getBatchPayList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.apply {
            recyclerView.apply {
                // One adapter instance goes to the RecyclerView, the activity field and the
                // throttled item-click listener, so all three work on the same data.
                adapter = BatchPayAdapter().also {
                    this@BatchPayActivity.adapter = it
                    it.setThrottledItemClick(BatchPayClickListener(it, this@BatchPayActivity))
                }
                // The grid gap is 8 dp converted to pixels, and isSpace is set on the builder
                // before the decoration is built.
                GridItemDecoration(GridItemDecoration.Builder().apply {
                    dividerSize = 8.dpToPx()
                    isSpace = true
                }).let { decoration ->
                    removeItemDecoration(decoration)
                    addItemDecoration(decoration)
                }
            }
            // Pay-button clicks are handled by ViewClickDispatcher, created with this activity and
            // the value 2.
            tvPayNow.setOnClickListener(ViewClickDispatcher(this@BatchPayActivity, 2))
        }

        // The title bar's right text starts hidden elsewhere and is made visible here as a
        // select-all action. getColorCompat turns the color resource id into a color value,
        // because setTextColor expects a color int, not an id.
        titleBarLayout.binding.titleRightText.apply {
            visibility = View.VISIBLE
            setText(R.string.select_all)
            setTextColor(R.color.color_a058ff.getColorCompat())
            setOnClickListener(AccountClickListener2(this@BatchPayActivity, 1))
        }
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
     * while it is started and stop once it is destroyed. Each handler is built from this activity
     * and an integer, and its invoke is passed as the observer.
     */
    override fun initListeners() {
        viewModel.batchPayListData.observe(
            this,
            androidx.compose.runtime.snapshots.g_2(
                this,
                5
            )::invoke
        )
        viewModel.selectedItemsData.observe(
            this, androidx.compose.runtime.snapshots.h(
                this,
                4
            )::invoke
        )
        viewModel.loadStateData.observe(
            this,
            androidx.compose.runtime.h(
                this,
                4
            )::invoke
        )
        // eventViewModel is not declared in this class, so this observer listens to a source
        // separate from BatchPayViewModel.
        eventViewModel.payResultEvent.observe(this, SettingsUiLambda(this, 2)::invoke)
    }
}
