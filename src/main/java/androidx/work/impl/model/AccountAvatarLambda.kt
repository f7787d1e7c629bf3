/*
 * Loads the pushed address into the account screen's avatar view. The request is tied to the
 * activity's lifecycle and the default avatar is applied. kind is never read, so every instance
 * behaves the same.
 */
package androidx.work.impl.model

import coil3.load
import coil3.request.lifecycle
import com.md.playlet.core.ui.ext.setDefaultAvatar
import com.md.playlet.feature.account.activity.AccountInfoActivity

/**
 * App-owned observer; kind 1: the uploaded avatar's address is shown on the account info screen.
 */
class AccountAvatarLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = target as AccountInfoActivity
        activity.contentBinding.ivAvatar.load(value as String?) {
            lifecycle(activity)
            setDefaultAvatar()
        }
    }
}
