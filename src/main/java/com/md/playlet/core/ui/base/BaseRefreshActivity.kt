/*
 * Activity base that wraps a recycler layout in a SmartRefreshLayout. Pull-to-refresh goes to
 * onRefresh and load-more to onLoadMore. initView wires the layout and can start a refresh,
 * initListeners lets a BaseRefreshViewModel drive the layout, and onStop closes any open header or
 * footer. Both bindings are inflated through reflection on first access.
 */
package com.md.playlet.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.databinding.BaseActivityRefreshBinding
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.core.ui.ext.observeRefresh
import com.md.playlet.core.ui.ext.setRefreshListeners
import com.md.playlet.core.ui.ext.setupRefreshLayout
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRefreshActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>() {
    /**
     * This calls the binding class's static inflate(LayoutInflater). With no locking, the first
     * read must come on the thread that owns layoutInflater.
     */
    private val viewBindingLazy: Lazy<ViewBinding> = lazy(LazyThreadSafetyMode.NONE) {
        BaseActivityRefreshBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding
    }
    private val recyclerBindingLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            LayoutRecyclerViewBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as LayoutRecyclerViewBinding
        }

    abstract fun onRefresh()
    abstract fun onLoadMore()

    /**
     * BaseActivityRefreshBinding unless a subclass supplies its own layout.
     */
    @Suppress("UNCHECKED_CAST")
    override val contentBinding: VB get() = viewBindingLazy.value as VB

    val recyclerBinding: LayoutRecyclerViewBinding get() = recyclerBindingLazy.value

    /**
     * This is null when contentBinding is not BaseActivityRefreshBinding. In that case
     * setLoadMoreEnabled, initView and onStop skip the layout.
     */
    open val refreshLayout: SmartRefreshLayout?
        get() = (contentBinding as? BaseActivityRefreshBinding)?.contentRefreshLayout

    /**
     * Passed to the refresh layout as its load-more switch.
     */
    open val enableLoadMore: Boolean get() = true

    /**
     * When true, the refresh layout starts a refresh (onRefresh) once it is set up.
     */
    open val enableAutoRefresh: Boolean get() = false

    /**
     * true keeps load-more on, false turns it off.
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        refreshLayout?.let {
            it.setEnableLoadMore(enabled)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The recycler root becomes the refresh content. No header is passed, and a
        // CustomClassicsFooter is supplied along with enableLoadMore.
        refreshLayout?.let { layout ->
            layout.setupRefreshLayout(
                activity, recyclerBinding.root, null,
                CustomClassicsFooter(this).setFinishDuration(INITIAL_PAGE), enableLoadMore
            )
            layout.setRefreshListeners({ onRefresh() }, { onLoadMore() })
            if (enableAutoRefresh) {
                layout.autoRefresh()
            }
        }
    }

    /**
     * The layout follows refresh state only when the view model is a BaseRefreshViewModel.
     * Otherwise nothing is observed.
     */
    override fun initListeners() {
        (viewModel as? BaseRefreshViewModel)?.let { viewModel ->
            viewModel.observeRefresh(refreshLayout, this)
        }
    }

    final override fun onStop() {
        // Closing before super.onStop ensures the activity does not come back with a header or
        // footer left open.
        refreshLayout?.closeHeaderOrFooter()
        super.onStop()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
