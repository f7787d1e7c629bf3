package app.bean

import app.ad.AdBean
import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.core.model.bean.theater.RecommendBean

/**
 * 线上Banner配置
 */
data class BannerConfigBean(
    //banner配置列表
    val banners: List<BannerBean>? = null,
    //推荐剧集配置列表
    val recommends: List<RecommendBean>? = null,
    //banner广告配置列表
    val bannerAdConfigs: List<AdBean>? = null,
    //剧集广告配置列表
    val seriesAdConfigs: List<AdBean>? = null
)
