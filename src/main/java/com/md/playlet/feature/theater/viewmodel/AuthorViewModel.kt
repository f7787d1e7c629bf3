/*
 * Loads one author's profile and that author's works list for an author screen, keyed by authorId,
 * which should be set before either load runs. Each load writes into a source MutableLiveData, and
 * the screen observes the LiveData derived from it through switchUserData. Each successful works
 * load also posts a ViewOptions to refreshLiveData.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.model.bean.theater.TagVideoBean
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseRefreshViewModel
import app.user.data.switchUserData
import ads.config.DataResult
import app.ui.config.ViewOptions
import app.model.UserInfoBean

class AuthorViewModel(
    private val repository: TheaterRepository
) : BaseRefreshViewModel() {
    
    val authorInfoSource = MutableLiveData<UserInfoBean>()
    val authorInfo: LiveData<UserInfoBean> = authorInfoSource.switchUserData()
    
    val worksListSource = MutableLiveData<DataResult<TagVideoBean>>()
    val worksList: LiveData<DataResult<TagVideoBean>> = worksListSource.switchUserData()
    
    /**
     * Stays 0 until a caller assigns it, so a load started earlier requests author 0.
     */
    var authorId: Long = 0
    
    /**
     * 获取作者信息
     */
    fun getAuthorInfo() {
        request(
            block = { repository.service.getUserSeriesDetail(authorId) },
            success = { authorInfo ->
                authorInfo?.let { authorInfoSource.value = it }
            }
        )
    }
    
    /** The author header draws the loaded info again. */
    fun updateAuthorInfo() {
        // Writing the same object again makes observers fire without a new request; nothing is
        // sent when no info has loaded yet.
        authorInfoSource.value?.let { authorInfoSource.value = it }
    }

    /** An account change: the works load again for the new account. */
    fun updateBookMarks() = getWorksList(true)

    /**
     * 获取作者作品列表
     */
    fun getWorksList(
        isRefresh: Boolean = true,
        showLoading: Boolean = false
    ) {
        // Loading more with no next page left: just end the refresh state
        if (!isRefresh && repository.worksNextIndex == null) {
            finishRefresh()
            return
        }
        
        // isRefresh is passed to the repository, DataResult and ViewOptions, so observers can tell
        // a first page from a later one; failures go to AuthorErrorHandler with the same flag.
        request(
            block = { repository.getAuthorWorksList(isRefresh, authorId) },
            success = { items ->
                val result = DataResult(true, isRefresh, items.items)
                worksListSource.value = result
                
                refreshLiveData.value = ViewOptions(
                    isRefresh,
                    true,
                    result.hasItems()
                )
            },
            error = AuthorErrorHandler(this, isRefresh),
            showLoading = showLoading

        )
    }
}
