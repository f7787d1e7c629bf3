/*
 * Carries a view type, an optional video bean and an optional string-resource title with color
 * text.
 */
package ads.config

import androidx.annotation.StringRes
import app.bean.SearchVideoBean

data class SearchVideoEntity(
    val viewType:Int=0,
    val videoBean:SearchVideoBean?=null,
    @StringRes val titleId:Int?=null,
    val titleColorStr:String?=null
)
