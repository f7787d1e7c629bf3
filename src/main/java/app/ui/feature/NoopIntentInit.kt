/*
 * An Intent initializer that adds nothing and leaves the Intent unchanged.
 */
package app.ui.feature

import android.content.Intent

class NoopIntentInit : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
