/*
 * Shows a single RecyclerView list driven by a SearchViewModel that belongs to the host activity.
 * initView subscribes to that model's matchListLive, while initData builds the adapter, attaches
 * its throttled item click and installs it on the list.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.a0
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.analytics.a1_2
import androidx.viewbinding.ViewBinding
import app.adapter.click.setThrottledItemClick
import com.md.playlet.core.ui.base.BaseFragment
import com.md.playlet.core.ui.databinding.LayoutRecyclerViewBinding
import com.md.playlet.feature.theater.adapter.SearchAssociateAdapter
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchingFragment : Hilt_SearchingFragment<LayoutRecyclerViewBinding, SearchViewModel>() {

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for this type gets
     * this same instance and its state.
     */
    override val viewModel: SearchViewModel by activityViewModels()
    /**
     * Assigned only in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchAdapter: SearchAssociateAdapter
    override fun initView() {
        // The fragment itself is the lifecycle owner, so updates stop arriving once it is
        // destroyed.
        viewModel.matchListLive.observe(this@SearchingFragment) { a0(this, 4)(it) }
    }

    // Inflates the binding through its generated static inflate method
    override fun createBinding(): ViewBinding {
        // getDeclaredMethod needs a static inflate taking only a LayoutInflater, and invoke gets a
        // null receiver because that method is static.
        return LayoutRecyclerViewBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as LayoutRecyclerViewBinding
    }

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView

        searchAdapter = SearchAssociateAdapter().apply {
            setThrottledItemClick(a1_2(this, this@SearchingFragment))
            recyclerView.adapter = this
        }

    }


}
