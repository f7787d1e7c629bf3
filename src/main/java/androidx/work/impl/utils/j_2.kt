/*
 * Fills the intent passed as p1. Only b equal to 5 adds the url a under "key_url"; other values
 * leave the intent untouched.
 */
package androidx.work.impl.utils

import android.content.Intent

/**
 * [b] picks the branch; 5 puts the url [a] into the intent that opens the web page.
 */
class j_2(@JvmField val a: Any?, @JvmField val b: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (b) {
            5 -> (p1 as Intent).putExtra("key_url", a as String)
        }
    }
}
