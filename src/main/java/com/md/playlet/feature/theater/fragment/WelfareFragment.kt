/*
 * Builds the welfare screen, which has a sign-in grid and a watch-reward list fed by
 * WelfareViewModel LiveData. initData wires the title, sign and video clicks and builds both
 * lists. initView attaches observers to shared events and to the view model's sign and watch data.
 * onVisible refreshes the avatar and title each time the fragment becomes visible. Retry and
 * detach both ask the view model to reload the sign info and the watch detail.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.md.playlet.core.ui.ext.LoginGuard
import androidx.compose.runtime.y_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.work.impl.model.u_2
import androidx.work.impl.utils.j_2
import app.adapter.click.setThrottledChildClick
import app.adapter.click.setThrottledItemClick
import coil3.load
import coil3.request.lifecycle
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.activity.ActivityStateHandler
import com.md.playlet.feature.account.activity.DislikeStateCallback
import com.md.playlet.feature.account.activity.WelfareUpdateCallback
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.WelfareSignAdapter
import com.md.playlet.feature.theater.adapter.WelfareWatchAdapter
import com.md.playlet.feature.theater.databinding.FragmentWelfareBinding
import com.md.playlet.feature.theater.viewmodel.WelfareViewModel
import app.ui.feature.ShimmerHelper
import com.md.playlet.core.ui.R as CoreUiR

class WelfareFragment : Hilt_WelfareFragment<FragmentWelfareBinding, WelfareViewModel>() {
    override val viewModel: WelfareViewModel by viewModels()

    /**
     * Both adapters are null until initData runs initSignList and initWatchList.
     */
    var signAdapter: WelfareSignAdapter? = null
    var watchAdapter: WelfareWatchAdapter? = null
    /**
     * initSignList points this helper at the sign list, with 4 columns and shimmer turned on.
     */
    val signSectionHelper = ShimmerHelper()

    override fun createBinding(): ViewBinding {
        // The binding is inflated through its generated static inflate(LayoutInflater) method
        val inflated = FragmentWelfareBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
        return inflated as FragmentWelfareBinding
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tvTitle.setOnClickListener(TheaterTipClickListener())
        // Taps within 500 ms of the last are dropped, and signIn runs only inside
        // LoginGuard.requireLogin.
        binding.tvSign.setThrottledClick(500L) { LoginGuard.requireLogin { viewModel.signIn() } }
        initSignList()
        binding.tvViewVideo.setThrottledClick(500L) {
            // This is the same step IndexedActionFunction performs for index 0.
            f0_2.b().indexEvent.value = 1
        }
        initWatchList()
    }

    private fun initSignList() {
        binding.rvSignList.setHasFixedSize(true)
        // The adapter is stored in signAdapter first, so the span lookup below can read item view
        // types from it.
        val adapter = WelfareSignAdapter().also { signAdapter = it }
        adapter.setThrottledItemClick(WelfareSignClickListener(adapter, this))
        binding.rvSignList.adapter = adapter
        (binding.rvSignList.layoutManager as? QuickGridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Example: if position 3 has view type 2, this returns 2 and the item fills two
                // spans. Every other position returns 1, and so does every position while
                // signAdapter is null.
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 2 take two spans
                    return if (signAdapter?.getItemViewType(position) == 2) 2 else 1
                }
            }
        // Both gap values pass through dpToPx before being set; the gaps stay empty (no divider
        // is drawn).
        GridItemDecoration(
            GridItemDecoration.Builder().apply {
                dividerHeight = dpToPx(12)
                dividerWidth = dpToPx(9)
                skipDraw = true
            }
        ).attachToRecyclerView(binding.rvSignList)
        signSectionHelper.apply {
            bindActivity(hostActivity)
            setTarget(binding.rvSignList)
            // The spacing here is a raw 8, unlike the decoration gaps, which go through dpToPx.
            spanCount = 4
            spacing = 8
            layoutRes = R.layout.item_welfare_sign
            enableShimmer(true)
        }
    }

    private fun initWatchList() {
        binding.rvWatchReward.setHasFixedSize(true)
        val adapter = WelfareWatchAdapter().also { watchAdapter = it }
        // Only taps on the tv_status child view of a row are handled, at most one per 500 ms.
        adapter.setThrottledChildClick(
            R.id.tv_status,
            500L,
            WelfareWatchClickListener(adapter, this)
        )
        binding.rvWatchReward.adapter = adapter
    }

    override fun initView() {
        // Every observer is bound to this fragment's lifecycle, so LiveData delivers to it only
        // while the fragment is started, and removes it on destroy.
        f0_2.b().systemBarsInsets.observe(this, j_2(this, 1))
        f0_2.b().accountRefreshEventLiveData.observe(this) { u_2(this, 5)(it) }
        viewModel.signStatus.observe(this) { DislikeStateCallback(this, 3)(it) }
        viewModel.signDays.observe(this) { y_2(this, 6)(it) }
        viewModel.watchDetail.observe(this) { WelfareUpdateCallback(this, 3)(it) }
        f0_2.b().welfareRefreshEvent.observe(this, ActivityStateHandler(this, 2))
    }

    override fun onVisible() {
        // The avatar request uses UserManager.getToken() as its data and is tied to this
        // fragment's lifecycle.
        binding.ivUser.load(UserManager.getToken()) {
            lifecycle(this@WelfareFragment)
            setDefaultAvatar()
        }
        // When logged in, the title shows the nickname, which is null if there is no currentUser.
        // When logged out, it shows the login prompt string.
        val name = if (UserManager.isLoggedIn()) {
            UserManager.currentUser?.nickName
        } else {
            R.string.welfare_title_login.getStringCompat()
        }
        binding.tvTitle.apply {
            text = name
            // Only the end drawable changes: ic_right when logged out and 0, meaning none, when
            // logged in.
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (UserManager.isLoggedIn()) 0 else CoreUiR.drawable.ic_right,
                0
            )
        }
        // The watch detail is fetched again only when the list already has items. An empty list
        // does not trigger a fetch here.
        if (watchAdapter?.items?.isNotEmpty() == true) {
            viewModel.getWatchDetail()
        }
    }

    override fun onRetry() {
        // Retry passes false to getSignInfo, while detach passes true. Both then fetch the watch
        // detail.
        viewModel.getSignInfo(false)
        viewModel.getWatchDetail()
    }

    override fun onDetached() {
        viewModel.getSignInfo(true)
        viewModel.getWatchDetail()
    }
}
