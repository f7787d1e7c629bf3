/*
 * Puts key_id and key_type into an Intent; a null id throws at the !!.
 */
package app.ui.feature

import android.content.Intent

class IdTypeIntentInit(

    private val type: Int,
    private val id: Long?,

    ) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key_id", id!!)
        intent.putExtra("key_type", type)
    }
}
