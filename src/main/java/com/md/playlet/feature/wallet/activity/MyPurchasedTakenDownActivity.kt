/*
 * Shows a purchased item that has been taken down: a header image layout sits above a grid list
 * backed by PurchasedTakenDownAdapter. The screen reads a "key_id" long from its intent into the
 * view model's videoId and asks the view model for the taken-down info. Each takenDownInfoData
 * emission goes to an ActivityCallbackLambda bound to this activity. Item clicks go to a
 * PurchasedTakenDownClickListener that holds both the adapter and the activity.
 */
package com.md.playlet.feature.wallet.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.md.playlet.core.ui.databinding.LayoutTopImageBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.feature.account.activity.ActivityCallbackLambda
import com.md.playlet.feature.wallet.adapter.PurchasedTakenDownAdapter
import com.md.playlet.feature.wallet.databinding.ActivityTakenDownBinding
import com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPurchasedTakenDownActivity : Hilt_MyPurchasedTakenDownActivity<ActivityTakenDownBinding, MyPurchasedViewModel>() {

    override val viewModel: MyPurchasedViewModel by viewModels()
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PurchasedTakenDownAdapter

    override fun isMainActivity() = true
    override fun isHomePage() = true

    // inflated through the binding's static inflate(LayoutInflater)
    override val contentBinding: ActivityTakenDownBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTakenDownBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTakenDownBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        val headerBinding = LayoutTopImageBinding.inflate(layoutInflater)
        val param = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Index 0 puts the header before any child already in contentLayout, at full width and
        // wrapped to its own height.
        baseBinding.contentLayout.addView(headerBinding.root, DEFAULT_INDEX,param)
        contentBinding.recyclerView.apply {
            adapter = PurchasedTakenDownAdapter().also {
                // Inside apply, a plain adapter means the RecyclerView's property, so the activity
                // field needs the qualified this.
                this@MyPurchasedTakenDownActivity.adapter = it
                val pTakenDownSelectListener = PurchasedTakenDownClickListener(it,this@MyPurchasedTakenDownActivity)
                it.setOnItemClickListener(pTakenDownSelectListener)
            }
            val decoration = GridItemDecoration(GridItemDecoration.Builder().apply {
                dividerSize = 8.dpToPx()
                isSpace = true
            })
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
    }

    override fun onBottomInsetApplied(bottomInset: Int) {
        // Left, top and right padding are reset to 0; only the bottom follows the inset.
        contentBinding.recyclerView.setPadding(0, 0, 0, bottomInset)
    }

    override fun initObservers() = viewModel.run {
        // A missing intent and a missing extra both give 0, and videoId is set before
        // getTakenDownVideoInfo is called.
        videoId = intent?.getLongExtra("key_id", 0L) ?: 0L
        getTakenDownVideoInfo()
    }

    override fun initListeners() = viewModel.run {
        takenDownInfoData.observe(
            this@MyPurchasedTakenDownActivity,
            Observer(ActivityCallbackLambda(this@MyPurchasedTakenDownActivity, 2))
        )
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
