/*
 * Puts key_id into an Intent (a null id throws at the !!), the video under key_parcel, and key_id2
 * only when id2 is present.
 */
package app.ui.feature

import android.content.Intent
import com.md.playlet.core.model.entity.VideoEntity

class VideoIntentInit(

    private val id: Long?,
    private val video: VideoEntity?,
    private val id2: Long?,

    ) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key_id", id!!)
        intent.putExtra("key_parcel", video)
        id2?.let {
            intent.putExtra("key_id2", it)
        }
    }
}
