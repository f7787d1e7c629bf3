/*
 * Acts as one of two functions, chosen by which constructor ran. The constructor taking a k sets
 * kind 1: apply encodes a session event with k0.b.a, logs its type and returns the UTF-8 bytes.
 * The no-argument constructor sets kind 3, and apply passes a UserManager to Go.a. The companion
 * converts a Float through v0_2 and writes a Boolean into an inspector sequence.
 */
package androidx.compose.foundation

import android.os.UserManager
import android.util.Log
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.google.firebase.sessions.j0_2
import com.google.firebase.sessions.k
import com.google.firebase.sessions.k0
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.tools.v0_2
import encoding.ObjectSerializer
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Go

class e : ObjectSerializer<Any?, Any?>, FunctionWithThrowable<Any?, Any?> {
    @JvmField
    val a: Int

    constructor() {
        // Any kind other than 1 takes the UserManager branch, so apply on this instance needs a
        // UserManager or the cast throws.
        a = 3
    }

    constructor(component: k) {
        a = 1
    }

    override fun apply(o: Any?): Any? {
        when (a) {
            1 -> {
                // Encode the session event to UTF-8 bytes
                val event = o as j0_2
                val encoded = k0.b.a(event)
                Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
                val bytes = encoded.toByteArray(Charsets.UTF_8)
                return bytes
            }
            else -> return Go.a(o as UserManager)
        }
    }

    companion object {
        @JvmStatic
        fun a(f: Float): Int = v0_2.a(c_2.n().d(), f)

        @JvmStatic
        fun b(z: Boolean, sequence: ValueElementSequence, s: String, info: InspectorInfo): ValueElementSequence {
            // The result is info.properties, not the sequence passed in. The two differ unless the
            // caller passed that same sequence.
            sequence.set(s, z)
            return info.properties
        }
    }
}
