/*
 * Routes a call by the kind fixed at construction: kind 1 dismisses a comment dialog with the
 * argument as a delete event, and kinds 0 and 2 throw. Any other kind shows a loading dialog on an
 * activity with the argument as its message.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.md.playlet.core.ui.activity.BaseVmActivity
import com.md.playlet.feature.common.dialog.CommentActionDialog
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import ads.config.CommentDeleteEvent

class k0(o: Any?, i: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("lambda internal to androidx.work")
            // The argument must be a CommentDeleteEvent, or the cast throws ClassCastException.
            1 -> (b as CommentActionDialog).dismissAndCallback(o as CommentDeleteEvent)
            2 -> throw UnsupportedOperationException("lambda internal to kotlin-reflect")
            else -> {
                val activity = b as BaseVmActivity
                // The argument must be a String used as the dialog's message.
                activity.showLoadingDialog(o as String)
                Unit
            }
        }
    }
}
