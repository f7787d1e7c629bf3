/*
 * Unrelated static helpers. Two of them build JavaScript call strings and hand them to zza on a
 * d30. The rest do small Int arithmetic, a checked Long-to-Int narrowing and a null-checked
 * length.
 */
package androidx.compose.animation

import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.internal.ads.d30
import com.google.android.gms.internal.measurement.f8_2
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

object g_2 {

    @JvmStatic
    fun a(webView: d30, function: String?, argument: String?) {
        // The function and argument are inserted as they are, without quoting: "f" with "1" gives
        // "f(1);".
        webView.zza("$function($argument);")
    }

    @JvmStatic
    fun b(webView: d30, event: String?, data: JSONObject) {
        // The event goes in single quotes and data in its JSON string form. If AFMA_ReceiveMessage
        // is undefined, an empty function takes the call.
        val script = "(window.AFMA_ReceiveMessage || function() {})('$event',$data);"
        zzo.zzd("Dispatching AFMA event: $script")
        webView.zza(script)
    }

    @JvmStatic
    fun c(f: Float, i: Int, i1: Int): Int = (f.toBits() + i) * i1

    @JvmStatic
    fun d(i: Int, i1: Int, i2: Int): Int = f8_2.B(i) + i1 + i2

    /** Narrows [l] to an Int, throwing if it does not fit. */
    @JvmStatic
    fun e(l: Long): Int {
        val i = l.toInt()
        // For 2^31 the Int wraps to -2147483648, which no longer equals l, so it throws.
        if (l != i.toLong()) {
            throw ArithmeticException()
        }
        return i
    }

    @JvmStatic
    fun f(sequence: CharSequence?, s: String, function: Function1<*, *>?, s1: String): Int {
        // These calls throw, naming s or s1, when the value is null, so the !! below is never
        // reached with null.
        Intrinsics.checkNotNullParameter(sequence, s)
        Intrinsics.checkNotNullParameter(function, s1)
        return sequence!!.length
    }
}
