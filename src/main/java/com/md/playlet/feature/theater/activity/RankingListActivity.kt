/*
 * Shows four ranking lists as ViewPager pages, one for each ranking type from 1 to 4. Pages are
 * switched only through a radio group. The activity has no title bar, so it supplies its own back
 * button and status-bar spacing.
 */
package com.md.playlet.feature.theater.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.feature.theater.adapter.RankingFragmentAdapter
import com.md.playlet.feature.theater.databinding.ActivityRankingListBinding
import com.md.playlet.feature.theater.viewmodel.RankingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankingListActivity : Hilt_RankingListActivity<ActivityRankingListBinding, RankingViewModel>(){

    override val viewModel by viewModels<RankingViewModel>()

    override val contentBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityRankingListBinding.inflate(layoutInflater) }

    override fun initObservers() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            viewPager.apply {
                // With four pages, a limit of 4 keeps every created page alive. Swiping is turned
                // off, so only the radio group changes pages.
                offscreenPageLimit = 4
                isUserInputEnabled = false
                adapter = RankingFragmentAdapter(activity).apply {
                    // Page i shows type i+1; for example, position 0 is type 1.
                    types = listOf(1, 2, 3, 4)
                }
            }
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                viewPager.currentItem = group.indexOfChild(group.findViewById(checkedId))
            }
        }
    }

    override fun onTopInsetApplied(topInset: Int) {
        // topSpace takes the inset's height, so the content starts below the status bar.
        contentBinding.topSpace.updateConstraintParams { it.height = topInset }
    }

    override fun hasTitleBar(): Boolean = false

    fun isLightStatusBar(): Boolean = false

    override fun isHomePage(): Boolean = true

}
