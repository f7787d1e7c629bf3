/*
 * Keeps each section of the global config in a static field and passes some settings on elsewhere.
 * The base URL goes to RetrofitUrlManager, the image referer to MMKV and the sign key to the
 * request helper. The last stored config is applied when the object is first used, and each new
 * config replaces it through applyGlobalConfig.
 */
package com.md.playlet.core.data.manager

import app.net.RequestParams
import app.storage.MmkvStore
import app.worker.LogWorkScheduler
import com.md.playlet.core.common.AppGlobals
import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.data.repository.LogRepository
import com.md.playlet.core.model.bean.common.GlobalConfigBean
import com.md.playlet.core.model.bean.log.LogSettingsBean
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * The global config (GET /public/setting) in force; starts from the cached copy.
 */
object GlobalConfigManager {

    @JvmField
    var accountConfig: GlobalConfigBean.AccountBean? = null

    @JvmField
    var baseConfig: GlobalConfigBean.BaseBean? = null

    @JvmField
    var vipConfig: GlobalConfigBean.VipBean? = null

    @JvmField
    var logSettings: LogSettingsBean? = null

    /**
     * The repository is built once, on the first getConfig() call.
     */
    @Suppress("UNCHECKED_CAST")
    val lazyConfig: Lazy<LogRepository> = lazy(RepositoryProvider() as () -> LogRepository)

    /**
     * Loading the cached copy when the object is first touched gives callers the last known config
     * before any network reply. A cache that is missing, unreadable or of another type is ignored.
     */
    init {
        (runCatching { CacheDoubleUtils.getInstance().getSerializable("key_global_config") }.getOrNull()
            as? GlobalConfigBean)?.let { applyGlobalConfig(it) }
    }

    @JvmStatic
    fun getConfig(): LogRepository = lazyConfig.value

    @JvmStatic
    fun applyGlobalConfig(bean: GlobalConfigBean?) {
        // Every section field is overwritten, so a bean without a section sets that field to null.
        // A missing base URL or referer keeps the earlier value.
        bean ?: return
        accountConfig = bean.account
        baseConfig = bean.base
        vipConfig = bean.vip
        logSettings = bean.log
        bean.base?.baseUrl?.let { RetrofitUrlManager.getInstance().putDomain("key_base_url", it) }
        bean.base?.referer?.let { MmkvStore.put(it, "key_image_referer") }
        RequestParams.helper.initSignKey(bean)
        // The server asks for the stored request logs: they go up now.
        if (bean.log?.openReport == true) LogWorkScheduler.syncNow(AppGlobals.getApp())
    }
}
