/*
 * Holds a two-way callback chosen by a. Kind 0 turns Resources into the result of
 * SystemBarStyle.Companion.a. Any other kind fills a SerialDescriptorBuilder in place with five
 * named elements and returns Unit.
 */
package androidx.activity

import android.content.res.Resources
import androidx.activity.compose.a_2
import androidx.lifecycle.compose.u_2
import app.storage.MmkvProvider
import descriptors.SerialDescriptorBuilder
import json.DescriptorBuilderBlock
import json.JsonLiteralDescriptor
import json.JsonObjectDescriptor

class k0(@JvmField val a: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            0 -> {
                val resource = p0 as Resources
                SystemBarStyle.Companion.a(resource)
            }
            else -> {
                // Registers one element per JSON element kind
                val fontSize = p0 as SerialDescriptorBuilder
                // The calls add elements in a fixed order: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject, JsonArray. Reordering them changes the order in which the builder
                // records them.
                SerialDescriptorBuilder.addElement(fontSize, "JsonPrimitive", DescriptorBuilderBlock(a_2(2)))
                SerialDescriptorBuilder.addElement(fontSize, "JsonNull", DescriptorBuilderBlock(u_2(2)))
                SerialDescriptorBuilder.addElement(fontSize, "JsonLiteral", DescriptorBuilderBlock(JsonLiteralDescriptor()))
                SerialDescriptorBuilder.addElement(fontSize, "JsonObject", DescriptorBuilderBlock(JsonObjectDescriptor()))
                SerialDescriptorBuilder.addElement(fontSize, "JsonArray", DescriptorBuilderBlock(MmkvProvider(1)))
                Unit
            }
        }
    }
}
