/*
 * Bundles a view type with optional hot, liked and ranking beans for one search entry.
 */
package ads.config

import app.bean.SearchVideoBean
import com.md.playlet.core.model.bean.theater.SearchRankingBean
import com.md.playlet.core.model.bean.theater.TagVideoBean

data class SearchMainEntity(
    val viewType: Int=1,
    val hotBean:SearchVideoBean?=null,
    val likeBean: TagVideoBean?=null,
    val rankingBean: SearchRankingBean?=null
)
