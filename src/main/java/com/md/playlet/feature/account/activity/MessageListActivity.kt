/*
 * Shows a pull-to-refresh list of messages and a "mark all read" button in the title bar. The
 * first load in initObservers shows a loading indicator, while pull-to-refresh and load-more both
 * call the same getData without one. The view model's message-list and read-state LiveData are
 * observed in initListeners and passed to helper callbacks that take this activity. mAdapter is
 * set while the recycler view is built in initView, so it is only available after that call.
 */
package com.md.playlet.feature.account.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.databinding.BaseActivityRefreshBinding
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.adapter.MessageAdapter
import com.md.playlet.feature.account.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageListActivity : Hilt_MessageListActivity<BaseActivityRefreshBinding, MessageViewModel>() {
    lateinit var mAdapter: MessageAdapter

    override val viewModel: MessageViewModel by viewModels()

    // 通过反射调用 inflate 创建布局绑定
    override val contentBinding: BaseActivityRefreshBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The static inflate(LayoutInflater) method on the binding class is looked up and invoked
        // on first access. If the method is missing or its signature differs, an exception is
        // thrown at that point; the NONE lazy mode does no locking, so access must stay on one
        // thread.
        BaseActivityRefreshBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BaseActivityRefreshBinding
    }

    override fun isMainActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 上拉加载
        refreshLayout?.refreshFooter?.let {
            if (it is CustomClassicsFooter) {
                it.setNothingText(com.md.playlet.core.ui.R.string.no_more_for_the_time_being.getStringCompat())
            }
        }

        recyclerBinding.recyclerView.apply {
            // The adapter is stored in mAdapter before the click handler is attached, and the
            // handler receives both that same adapter and this activity.
            adapter = MessageAdapter(activity).also {
                this@MessageListActivity.mAdapter = it
                it.setOnItemClickListener(MessageItemClickHandler(it, this@MessageListActivity))
            }
        }
    }

    override fun onRefresh() {
        viewModel.getData(isRefresh = true, showLoading = false)
    }

    override fun onLoadMore() {
        viewModel.getData(isRefresh = false, showLoading = false)
    }

    override fun initObservers() {
        // 标题
        titleBarLayout.run {
            setTitle(R.string.my_message)
            setLineVisible(true)
            binding.titleRightText.setText(R.string.all_read)

            // The button starts hidden, with the grey icon, until updateReadAllButton is called
            // again with isShowUnReadAll set to true.
            updateReadAllButton(unReadAll = false, isShowUnReadAll = false)
            binding.titleRightText.setOnClickListener {
                viewModel.setAllMsgToReadState()
            }
        }

        // 数据刷新
        viewModel.getData(isRefresh = true, showLoading = true)
    }

    /**
     * 更新“全部已读”按钮状态
     * @param unReadAll 是否还有未读消息
     * @param isShowUnReadAll 是否显示该按钮
     */
    fun updateReadAllButton(unReadAll: Boolean, isShowUnReadAll: Boolean) {
        // The icon and the selected state move in opposite directions. For example, unReadAll =
        // true gives the light icon with isSelected false, and unReadAll = false gives the grey
        // icon with isSelected true.
        val unReadAllImg =
            if (unReadAll) R.drawable.ic_msg_read_light else R.drawable.ic_msg_read_grey

        titleBarLayout.binding.titleRightText.let {
            it.visibility = if(isShowUnReadAll) View.VISIBLE else View.GONE
            it.isSelected = !unReadAll
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, unReadAllImg, 0)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // 消息列表更新
        viewModel.messagesLiveData.observe(this, MessageListUpdater(this, 0)::invoke)
        // 消息已读
        viewModel.readStateLiveData.observe(this, AccountPageCallback(this, 0)::invoke)
    }
}
