package androidx.work.impl.model

import com.md.playlet.feature.common.dialog.ReportDialog

/**
 * Observers chosen by [a]. 2: a ReportDialog's submit result; a successful report closes the
 * dialog.
 */
class v0_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (a) {
            2 -> {
                if (value == true) {
                    (b as ReportDialog).dismiss()
                }
            }
            else -> throw IllegalArgumentException("kind $a")
        }
        return Unit
    }
}
