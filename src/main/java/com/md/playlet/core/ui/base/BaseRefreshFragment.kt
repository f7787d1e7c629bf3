package com.md.playlet.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.databinding.BaseFragmentRefreshBinding
import com.md.playlet.core.ui.ext.observeRefresh
import com.md.playlet.core.ui.ext.setRefreshListeners
import com.md.playlet.core.ui.ext.setupRefreshLayout
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader

/**
 * The fragment's own binding is BaseFragmentRefreshBinding unless createBinding is overridden.
 * The subclass's VB comes from createContentBinding and sits inside the refresh layout.
 */
abstract class BaseRefreshFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<ViewBinding, VM>() {
    var contentBinding: VB? = null
        private set

    abstract fun onRefresh()
    abstract fun onLoadMore()

    fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout?.let {
            it.setEnableLoadMore(enabled)
        }
    }

    /**
     * Overriding without super drops the refresh-state observer.
     */
    override fun initView() {
        (viewModel as? BaseRefreshViewModel)?.let { viewModel ->
            viewModel.observeRefresh(refreshLayout, this)
        }
    }

    override fun createBinding(): ViewBinding =
        BaseFragmentRefreshBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BaseFragmentRefreshBinding

    final override fun attachRootView(view: View?) {
        super.attachRootView(view)
        // Read once when the root is attached, so createContentBinding must be able to build VB at
        // that point. Null leaves the refresh layout with no content.
        contentBinding = createContentBinding()
    }

    /** 获取内容布局*/
    open fun createContentBinding(): VB? = null

    /**
     * Uses contentBinding captured in attachRootView, and passes no footer.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout?.let { layout ->
            layout.setupRefreshLayout(
                hostActivity, contentBinding?.root, getRefreshHeader(), null
            )
            layout.setRefreshListeners({ onRefresh() }, { onLoadMore() })
        }
    }

    /** 获取刷新头部*/
    open fun getRefreshHeader(): RefreshHeader? = null

    override fun onDestroyView() {
        // Releases the content views before the base class tears down the view.
        contentBinding = null
        super.onDestroyView()
    }

    final override fun onStop() {
        refreshLayout?.closeHeaderOrFooter()
        super.onStop()
    }

    open val refreshLayout: SmartRefreshLayout?
        get() = (binding as? BaseFragmentRefreshBinding)?.contentRefreshLayout
}
