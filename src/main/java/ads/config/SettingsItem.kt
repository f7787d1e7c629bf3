package ads.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One settings row: its id picks the action, content is the optional text on the right.
 */
data class SettingsItem(
    val id: Int,
    @StringRes val titleRes: Int?,
    @DrawableRes val iconRes: Int,
    var content: String? = null,
)
