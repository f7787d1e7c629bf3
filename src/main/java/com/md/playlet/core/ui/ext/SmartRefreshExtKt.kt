/*
 * Applies one SmartRefreshLayout setup: fixed switches, an optional content view, a header and a
 * footer, with custom ones used when given; setRefreshListeners attaches the callbacks separately.
 */
package com.md.playlet.core.ui.ext

import android.content.Context
import android.view.View
import com.md.playlet.core.ui.widget.CustomClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 统一设置 SmartRefreshLayout 配置
 *
 * - 统一 Header / Footer
 * - 支持自定义 Header / Footer（可选）
 * - 支持是否需要 LoadMore（默认开启）
 */
fun SmartRefreshLayout.setupRefreshLayout(
    context: Context,
    scrollContent: View?,
    customHeader: RefreshHeader? = null,
    customFooter: RefreshFooter? = null,
    needLoadMore: Boolean = true
) {
    // 基础开关
    setEnableAutoLoadMore(false)
    setEnableOverScrollDrag(true)
    setEnableFooterFollowWhenNoMoreData(true)
    // Load-more can start even when the items don't fill the screen, and the footer follows the
    // content once no-more-data is set.
    setEnableLoadMoreWhenContentNotFull(true)

    // 功能开关
    setEnableLoadMore(needLoadMore)
    setEnableRefresh(true)
    // Overscroll drag stays on, but without bounce.
    setEnableOverScrollBounce(false)

    // With a null scrollContent, the layout's content view is left unchanged.
    if (scrollContent != null) {
        setRefreshContent(scrollContent)
    }

    // ================= Header =================
    setRefreshHeader(customHeader ?: MaterialHeader(context))

    // ================= Footer =================
    val footer = customFooter ?: CustomClassicsFooter(context).apply {
        // A finish duration of 0 hides the default footer with no delay once loading ends; a
        // custom footer is used as given.
        setFinishDuration(0)
    }

    setRefreshFooter(footer)

    setEnableScrollContentWhenLoaded(true)
    setEnablePureScrollMode(false)
}

fun SmartRefreshLayout.setRefreshListeners(
    onRefresh: OnRefreshListener,
    onLoadMore: OnLoadMoreListener
) {
    setOnRefreshListener(onRefresh)
    setOnLoadMoreListener(onLoadMore)
}
