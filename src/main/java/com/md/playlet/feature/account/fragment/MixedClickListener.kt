/*
 * On click, kind 0 sets indexEvent of a MineItemFragment to 1 and kind 1 saves the privacy policy
 * agreement; any other kind throws.
 */
package com.md.playlet.feature.account.fragment

import android.view.View
import com.md.playlet.feature.theater.dialog.PrivacyPolicyDialog

class MixedClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as MineItemFragment).eventViewModel.indexEvent.value = 1
            1 -> (target as PrivacyPolicyDialog).mainViewModel.saveAgreePolicyState()
            else -> throw UnsupportedOperationException("kind $kind: library-internal, not built here")
        }
    }
}
