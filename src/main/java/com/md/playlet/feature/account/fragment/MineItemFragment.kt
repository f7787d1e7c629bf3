/*
 * Shows the user's bookmarked series as a grid inside a parent MineFragment and opens the player
 * on tap. Data lives in its own BookmarkViewModel, and a MineViewModel is shared with the parent.
 * Login changes come from the account refresh event or from a pending UserManager.loginTypes entry
 * seen in onVisible. Both go through updateBookmarkState, which loads for logged-in users and sets
 * fixed states otherwise.
 */
package com.md.playlet.feature.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.adapter.click.setThrottledItemClick
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.util.Router
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.activity.UiActionFunction
import com.md.playlet.feature.account.adapter.MineListAdapter
import com.md.playlet.feature.account.databinding.FragmentMineBinding
import com.md.playlet.feature.account.viewmodel.BookmarkViewModel
import com.md.playlet.feature.account.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ads.config.DataResult
import app.ui.feature.ShimmerHelper
import app.ui.config.ViewOptions

@AndroidEntryPoint
class MineItemFragment : Hilt_MineItemFragment<LayoutRecyclerViewBinding, BookmarkViewModel>() {
    @Inject
    lateinit var eventViewModel: EventViewModel
    var adapter: MineListAdapter? = null
    /**
     * Scoped to the parent fragment, so it is the parent's instance; requireParentFragment throws
     * if this fragment is not nested.
     */
    private val mineViewModelDelegate by viewModels<MineViewModel>({ requireParentFragment() })
    override val viewModel: BookmarkViewModel by viewModels<BookmarkViewModel>()

    /**
     * Logged-out users trigger no request; the page and refresh LiveData are set directly to fixed
     * states.
     */
    fun updateBookmarkState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            BookmarkViewModel.loadData(viewModel, 3)
        } else {
            viewModel.pageData.value = DataResult(true, true)
            viewModel.refreshLiveData.value = ViewOptions(true, true, false)
        }
    }

    fun updateEditVisibility() {
        // Any parent other than MineFragment is ignored, since the edit button lives in that
        // parent's binding; it shows only while the adapter holds items.
        val mineFragment = parentFragment as? MineFragment ?: return

        val isEditEnabled = AdapterHelper.itemCount(adapter) > 0
        (mineFragment.binding as FragmentMineBinding).tvEdit.isVisible = isEditEnabled
    }

    val shimmerHelper = ShimmerHelper()

    override fun initView() {
        super.initView()
        // 1. 监听数据变化
        viewModel.pageDataLive.observe(this, UiActionLambda(this, 0))

        mineViewModelDelegate.badgeCountLive.observe(this, object : Observer<Int?> { override fun onChanged(value: Int?) {}
        })
        //增加登录notify事件
        eventViewModel.accountRefreshEventLiveData.observe(this) {
            updateBookmarkState(UserManager.isLoggedIn())
        }
        eventViewModel.configEvent.observe(this, UiActionFunction(this, 1))
    }

    override fun setupArguments() {
        // Mode falls back to 0 without arguments; onRetry and onVisible branch on it.
        viewModel.mode = arguments?.getInt("key_type") ?: 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        refreshLayout?.setEnableRefresh(false)
        // 2. 配置 RecyclerView
        val binding = contentBinding as LayoutRecyclerViewBinding?
        binding?.recyclerView?.let { recyclerView ->
            // 统一在这里设置动态 Padding
            recyclerView.setPadding(16.dpToPx, 0, 16.dpToPx, 0)
            // A smallest width of at least 600dp gives 6 columns, otherwise 3; the adapter gets
            // the same count.
            val isLargeScreen = recyclerView.resources.configuration.smallestScreenWidthDp >= 600
            val spanCount = if (isLargeScreen) 6 else 3
            recyclerView.layoutManager = QuickGridLayoutManager(hostActivity, spanCount)
            adapter = MineListAdapter(this)
            recyclerView.adapter = adapter
            adapter?.columns = spanCount
            // 3. 配置装饰器
            val builder = GridItemDecoration.Builder()
            builder.includeTopEdge = false
            builder.includeBottomEdge = true
            builder.dividerWidth = 12.dpToPx
            // Gaps are 12dp both ways, with one below the last row but none above the first.
            builder.dividerHeight = builder.dividerWidth
            GridItemDecoration(builder).attachToRecyclerView(recyclerView)

            // Placeholders run only for logged-in users, who are the only ones that load; 3
            // columns give 3 * 3 = 9 placeholder items.
            if (UserManager.isLoggedIn()) {
                shimmerHelper.run {
                    attach(hostActivity)         //绑定生命周期
                    bindTarget(recyclerView)
                    realSpanCount = spanCount//列数
                    shimmerItemCount = spanCount * 3
                    shimmerLayoutId = R.layout.item_mine_collect_shimmer
                    start(false)
                }
            }
        }
        //跳转点播
        adapter?.setThrottledItemClick({ adapter, _, position ->
            adapter.getItem(position)?.let {
                Router.openTheaterPlayerWithDefaults(hostActivity, it.seriesId, it.chapterId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fragment 可见时再次检查
        updateEditVisibility()
        // 页面重新显示 (如从后台切回前台)，立即恢复更新
        shimmerHelper.resume()
    }

    override fun onRetry() {
        // Only mode 1 resumes the shimmer on retry.
        if (viewModel.mode == 1) {
            shimmerHelper.resume()
        }
    }

    override fun onVisible() {
        // 检查是否有待处理的登录状态改变（例如：刚登录成功切回来）
        val loginTypes = UserManager.loginTypes
        // Removing the mode before updating makes each pending login change run once, even if
        // onVisible fires again.
        if (loginTypes.contains(viewModel.mode)) {
            loginTypes.remove(viewModel.mode)
            updateBookmarkState(UserManager.isLoggedIn())
        }
    }

    // 通过反射调用生成的 inflate 方法创建布局
    override fun createContentBinding(): LayoutRecyclerViewBinding {
        // The generated inflate is static, so null is the receiver; a missing method throws rather
        // than returning null.
        return LayoutRecyclerViewBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRecyclerViewBinding
    }

    override fun onRefresh() {
        BookmarkViewModel.loadData(viewModel, 3)
    }

    override fun onLoadMore() {
    }
}
