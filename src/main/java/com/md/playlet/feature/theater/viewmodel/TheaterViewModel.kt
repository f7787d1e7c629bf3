/*
 * Loads theater tag lists for a recommended tag menu and an all-categories page, showing a locally
 * cached copy first and then fetching from the repository service. Each loader reads a
 * per-language cache on the IO dispatcher, publishes it if it is non-empty, then calls the service
 * inside request. The success block publishes the response only when no cache was shown, and
 * always rewrites the cache.
 */
package com.md.playlet.feature.theater.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.data.repository.TheaterRepository
import com.md.playlet.core.model.bean.theater.TagBean
import com.md.playlet.core.model.bean.theater.TagCategoryBean
import com.md.playlet.core.ui.ext.request
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import ads.config.TitleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.data.switchUserData
import app.support.AppUtils

class TheaterViewModel(private val repository: TheaterRepository) : BaseViewModel() {

    /**
     * 推荐标签列表
     */
    private val _tagsData = MutableLiveData<List<TagBean>>()
    val tags = _tagsData.switchUserData()

    /**
     * 分类数据（全部页）
     */
    private val _categoriesData = MutableLiveData<List<TitleEntity>>()
    val categories = _categoriesData.switchUserData()

    /**
     * 当前选中的标签
     */
    val selectedTagData = MutableLiveData<TagBean?>()
    val selectedTag = selectedTagData.switchUserData()

    /**
     * 分类页当前选中的标签
     */
    var selectedTitle: TitleEntity? = null

    /**
     * 加载全部分类
     */
    fun getAllCategory() {
        // Set in the first block and read in the second, so a network result does not replace
        // cached data already on screen.
        var cacheExists = false
        // Including the app language tag keeps a separate cache per language.
        val cacheKey = "key_theater_all_tag_${AppUtils.getAppLanguageTag()}"
        //获取本地缓存，优先显示
        request({
            val allTagCache = withContext(Dispatchers.IO) {
                // A failed read or a stored value of another type becomes null, which is handled
                // the same as an empty cache.
                runCatching { CacheDoubleUtils.getInstance().getSerializable(cacheKey) as? ArrayList<TagCategoryBean> }.getOrNull()
            }
            cacheExists = !allTagCache.isNullOrEmpty()
            if (cacheExists) {
                _categoriesData.value = TheaterRepository.buildTagEntries(allTagCache)
            }
            repository.service.getTagCategoryList()
        }, { list ->
            if (!cacheExists) {
                _categoriesData.value = TheaterRepository.buildTagEntries(list)
            }
            withContext(Dispatchers.IO) {
                // In this library a save time of -1 means the entry does not expire.
                CacheDoubleUtils.getInstance().put(cacheKey, list, -1)
            }
        })
    }

    /**
     * 推荐分类列表
     */
    fun getCategory() {
        var cacheExists = false
        val cacheKey = "key_theater_recommend_tag_${AppUtils.getAppLanguageTag()}"
        //获取本地缓存，优先显示
        request({
            val tagCache = withContext(Dispatchers.IO) {
                runCatching { CacheDoubleUtils.getInstance().getSerializable(cacheKey) as? ArrayList<TagBean> }.getOrNull()
            }
            cacheExists = !tagCache.isNullOrEmpty()
            if (cacheExists) {
                // The cached list is already visible, so the loading indicator started by
                // showLoading is dismissed early.
                uiState.dismissLoading.postValue(true)
                _tagsData.value = tagCache
            }
            repository.service.getTagMenuList()
        }, { list ->
            if (!cacheExists) {
                _tagsData.value = list
            }
            withContext(Dispatchers.IO) {
                CacheDoubleUtils.getInstance().put(cacheKey, list, -1)
            }
        }, showLoading = true, showErrorView = true)

    }
}
