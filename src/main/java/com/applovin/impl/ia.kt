/*
 * kind is never read, so run() always acts on a LoginFragment. Focus is requested first because
 * the soft keyboard opens for the focused field.
 */
package com.applovin.impl

import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.feature.account.fragment.LoginFragment

/**
 * App-owned runnable; kind 2: the email login page focuses the account field with the keyboard
 * up.
 */
class ia(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as LoginFragment
        fragment.binding.etAccount.requestFocus()
        KeyboardUtils.showSoftInput(fragment.binding.etAccount)
    }
}
