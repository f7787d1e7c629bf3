/*
 * Reads and writes u_2 values under a descriptor named for
 * kotlinx.serialization.json.JsonPrimitive. Deserializing decodes one element through o1_2.b and
 * throws unless it is a u_2. Serializing calls o1_2.a, then writes q_2 values as q_2.INSTANCE with
 * r_2.a and casts every other value to n for o_2.a.
 */
package json

import androidx.work.impl.model.y0
import com.google.android.gms.measurement.internal.o1_2
import json.n
import json.o_2
import json.q_2
import json.r_2
import json.u_2

@PublishedApi
internal object JsonPrimitiveSerializer : ta.b<u_2> {
    override val descriptor: va.f_2 =
        va.k.d(
            "kotlinx.serialization.json.JsonPrimitive",
            va.e.i.a,
            arrayOf(),
            y0(1)
        )

    override fun deserialize(decoder: wa.e): u_2 {
        val element = o1_2.b(decoder).a()
        // The error carries the element's text and an offset of -1.
        if (element !is u_2) throw com.google.android.gms.internal.auth.p.e("Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString(), -1)
        return element
    }

    override fun serialize(encoder: wa.f_2, value: u_2) {
        o1_2.a(encoder)
        when (value) { // 根据"value"的类型做出不同处理
            is q_2 -> encoder.encodeSerializableValue(
                r_2.a,
                q_2.INSTANCE
            )// 序列化null值为JSON的null字面量
            else -> encoder.encodeSerializableValue(o_2.a, value as n)// 序列化JSON字面量值
        }
    }
}
