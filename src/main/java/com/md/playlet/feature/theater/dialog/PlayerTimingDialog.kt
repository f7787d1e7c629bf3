/*
 * Shows a bottom sheet of play timers backed by the activity-scoped PlayerViewModel, so the player
 * screen and this sheet read and write the same state. The sheet fills the view model's
 * listItemsData with four fixed timer choices and observes listItems. A TimingAdapter draws the
 * rows, its item clicks go through a throttled listener, and a thin divider separates them.
 */
package com.md.playlet.feature.theater.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.feature.account.activity.AccountNavigationCallback
import com.md.playlet.feature.theater.R as TheaterR
import com.md.playlet.feature.theater.adapter.TimingAdapter
import com.md.playlet.feature.theater.databinding.DialogPlayerTimingBinding
import com.md.playlet.feature.theater.viewmodel.PlayerViewModel
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.click.setThrottledItemClick
import ads.config.TimingEntity
import ads.config.TimingMode

/**
 * 播放时光定时器
 */
@AndroidEntryPoint
class PlayerTimingDialog : Hilt_PlayerTimingDialog<DialogPlayerTimingBinding, PlayerViewModel>() {

    /**
     * activityViewModels ties the view model to the host activity, so the chosen timer stays with
     * the player after this sheet closes.
     */
    override val viewModel by activityViewModels<PlayerViewModel>()

    override val themeResId get() = R.style.bottomSheetDialogDimDisable

    /**
     * Assigned only in initWindow; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TimingAdapter

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection, so invoke takes a
     * null receiver.
     */
    override fun createBinding(): DialogPlayerTimingBinding =
        DialogPlayerTimingBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPlayerTimingBinding

    override fun initView() {
        viewModel.listItems.observe(this, Observer(AccountNavigationCallback(this, 1)::invoke))
    }

    override fun setupArguments() = Unit

    override fun initListeners() {
        // Ids are 1, 2 and 3 for current program, 30 and 60 minutes, and 0 for no timer. Time
        // modes hold milliseconds: 30 * 60 * 1000L is 1,800,000, and the L makes the product a
        // Long.
        viewModel.listItemsData.value = listOf(
            TimingEntity(
                1,
                getStringCompat(TheaterR.string.timing_play_current),
                TimingMode.SpecifyProgramMode()
            ),
            TimingEntity(
                2,
                getStringCompat(TheaterR.string.timing_play_30_minutes),
                TimingMode.SpecifyTimeMode(30 * 60 * 1000L)
            ),
            TimingEntity(
                3,
                getStringCompat(TheaterR.string.timing_play_60_minutes),
                TimingMode.SpecifyTimeMode(60 * 60 * 1000L)
            ),
            TimingEntity(
                0,
                getStringCompat(TheaterR.string.timing_play_none),
                TimingMode.NoneMode
            ),
        )
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        super.initWindow(savedInstanceState)
        val binding = binding!!

        adapter = TimingAdapter().also {
            it.setThrottledItemClick(TimingItemClickListener(it, this))
            binding.recyclerView.adapter = it
        }

        val spacing = LinearItemDecoration.Builder().apply {
            // 0.5 dp is converted to pixels and then truncated. At density 3 that gives 1.5, which
            // becomes 1 px; at density 1 it gives 0.5, which becomes 0 px and hides the divider.
            dividerSize = 0.5f.applyDimension(TypedValue.COMPLEX_UNIT_DIP).toInt()
            divider = ColorDrawable(R.color.color_19191d.getColorCompat())
        }

        val itemDecoration = LinearItemDecoration(spacing)

        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)
    }
}
