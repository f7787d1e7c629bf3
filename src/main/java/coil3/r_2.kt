/*
 * The when has only an else branch, so every a yields the same Int, boxed as Any? and recomputed
 * on each invoke.
 */
package coil3

import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getScreenWidth

/**
 * Lazily computed value chosen by a (in place of a lambda). 1: the text width of a comment reply
 * row, the screen width less the reply row's indent, avatar and margins (100dp).
 */
class r_2(@JvmField val a: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (a) {
            else -> getScreenWidth - 100.dpToPx
        }
    }
}
