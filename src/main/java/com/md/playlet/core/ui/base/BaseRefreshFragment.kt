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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import refresh.HeaderView

/**
 * The fragment's own binding is always BaseFragmentRefreshBinding. The subclass's VB comes from
 * getContentBinding and sits inside the refresh layout.
 */
abstract class BaseRefreshFragment<VB : ViewBinding> : BaseFragment<BaseFragmentRefreshBinding>() {
    private var contentBinding: VB? = null

    abstract fun onRefresh()
    abstract fun onLoadMore()

    fun setNoMoreData(isHas: Boolean) {
        getRefreshLayout()?.let {
            it.setEnableLoadMore(isHas)
        }
    }

    /**
     * Overriding without super drops the refresh-state observer.
     */
    override fun initView() {
        (getViewModel() as? BaseRefreshViewModel)?.let { viewModel ->
            viewModel.observeRefresh(getRefreshLayout(), this)
        }
    }

    override fun createBinding(): BaseFragmentRefreshBinding =
        BaseFragmentRefreshBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BaseFragmentRefreshBinding

    final override fun attachRootView(view: View) {
        super.attachRootView(view)
        // Read once when the root is attached, so getContentBinding must be able to build VB at
        // that point. Null leaves the refresh layout with no content.
        contentBinding = getContentBinding()
    }

    /** 获取内容布局*/
    open fun getContentBinding(): VB? = null

    /**
     * Uses contentBinding captured in attachRootView, and passes no footer.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getRefreshLayout()?.let { layout ->
            layout.setupRefreshLayout(
                hostActivity, contentBinding?.root, getRefreshHeader(), null
            )
            layout.setRefreshListeners({ onRefresh() }, { onLoadMore() })
        }
    }

    /** 获取刷新头部*/
    open fun getRefreshHeader(): HeaderView? = null

    override fun onDestroyView() {
        // Releases the content views before the base class tears down the view.
        contentBinding = null
        super.onDestroyView()
    }

    final override fun onStop() {
        getRefreshLayout()?.k()
        super.onStop()
    }

    open fun getRefreshLayout(): SmartRefreshLayout? = (binding as? BaseFragmentRefreshBinding)?.contentRefreshLayout
}
