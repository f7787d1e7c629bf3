/*
 * Routes calls to other helpers based on the stored integer a. apply casts its input to h5_2 and
 * forwards it to y2_2.u. create picks one of two registrar helpers, and a(event) forwards to a
 * metrics helper. The companion groups static utilities: a color-based hash step, a lookup of a
 * layout node's aggregate child kind set, string joins, parameter null checks that return an
 * iterator, and a warning logger.
 */
package android.support.v4.media

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.util.Log
import com.applovin.impl.h5_2
import com.applovin.impl.y2_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.mbridge.msdk.tracker.e
import com.mbridge.msdk.tracker.f_2
import components.ComponentContainer
import components.ComponentRegistrar
import kotlin.jvm.internal.Intrinsics

class h(@JvmField val a: Int) :
    Function<Any?, Any?>, ComponentRegistrar, f_2 {
    override fun apply(input: Any?): Any? {
        val timestamp = input as h5_2
        return y2_2.u(timestamp)
    }

    override fun create(componentContainer: ComponentContainer): Any? {
        return when (a) {
            // Only the value 6 takes this branch. Every other value of a, including 0 and negative
            // numbers, goes to TransportRegistrar.b.
            6 -> {
                FirebaseSessionsRegistrar.a(componentContainer)
            }
            else -> {
                TransportRegistrar.b(componentContainer)
            }
        }
    }

    override fun a(event: e): Boolean {
        return com.mbridge.msdk.config.component.common.metrics.a_2.b(event)
    }

    companion object {
        @JvmStatic
        fun b(offset: Int, multiplier: Int, color: Long): Int {
            // Int arithmetic wraps on overflow. With offset 1 and multiplier 31, a color hash h
            // becomes (h + 1) * 31.
            return (Color(color.toULong()).hashCode() + offset) * multiplier
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun c(node: LayoutNode): Int {
            // Reads the aggregate kind set from the head of the node's modifier chain, so callers
            // get one bitmask instead of walking each node.
            return node.nodes.head.aggregateChildKindSet
        }

        @JvmStatic
        fun d(value: Int, suffix: String): String {
            // For example d(5, "px") returns "5px".
            return value.toString() + suffix
        }

        @JvmStatic
        fun e(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun f(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            // Both checks run before the iterator is fetched, so a null function throws
            // NullPointerException naming functionName even when the iterable is present.
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun g(prefix: String, message: String, tag: String) {
            // prefix and message are joined with no separator, so any spacing must already be in
            // prefix.
            Log.w(tag, StringBuilder(prefix).append(message).toString())
        }
    }
}
