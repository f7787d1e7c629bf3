/*
 * Only an exact Boolean true calls goBack; false or null keeps the screen open, and kind is never
 * read.
 */
package androidx.work.impl.model

import com.md.playlet.feature.account.activity.AccountInfoActivity

/**
 * App-owned observer; kind 1: the edited profile was saved, so the account info screen closes.
 */
class TheaterLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) (target as AccountInfoActivity).goBack()
    }
}
