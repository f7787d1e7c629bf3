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
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseRefreshActivity : BaseActivity() {
    /**
     * Built on first access without locking, so it must only be read on the main thread.
     */
    private val viewBindingLazy: Lazy<ViewBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ViewBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ViewBinding
    }
    /**
     * Created once and handed to the refresh layout as its content.
     */
    private val recyclerBindingLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            LayoutRecyclerViewBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as LayoutRecyclerViewBinding
        }

    abstract fun onRefresh()
    abstract fun onLoadMore()

    override fun getContentBinding(): ViewBinding = viewBindingLazy.value

    fun getRecyclerBinding() = recyclerBindingLazy.value

    /**
     * Null when the content binding is not BaseActivityRefreshBinding. Every refresh call here
     * then does nothing.
     */
    open fun getRefreshLayout(): SmartRefreshLayout? =
        (getContentBinding() as? BaseActivityRefreshBinding)?.contentRefreshLayout

    /**
     * isHas goes straight to setEnableLoadMore: true keeps load-more on, false turns it off.
     */
    fun setNoMoreData(isHas: Boolean) {
        getRefreshLayout()?.let {
            it.setEnableLoadMore(isHas)
        }
    }

    /**
     * The footer's finish duration is INITIAL_PAGE, which is 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getRefreshLayout()?.let { layout ->
            layout.setupRefreshLayout(
                contentActivity, getRecyclerBinding().root, null,
                CustomClassicsFooter(this).setFinishDuration(INITIAL_PAGE)
            )
            layout.setRefreshListeners({ onRefresh() }, { onLoadMore() })
        }
    }

    override fun initListeners() {
        (getViewModel() as? BaseRefreshViewModel)?.let { viewModel ->
            viewModel.observeRefresh(getRefreshLayout(), this)
        }
    }

    final override fun onStop() {
        getRefreshLayout()?.k()
        super.onStop()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
