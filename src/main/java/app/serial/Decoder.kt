package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy as SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder as StructureDecoder

/**
 * Pull (read-only) stream of decoded values.
 */
interface Decoder {

    /**
     * Decodes a single boolean primitive value.
     */
    fun decodeBoolean(): Boolean

    /**
     * Decodes a single byte primitive value.
     */
    fun decodeByte(): Byte

    /**
     * Decodes a single short primitive value.
     */
    fun decodeShort(): Short

    /**
     * Decodes a single int primitive value.
     */
    fun decodeInt(): Int

    /**
     * Decodes a single long primitive value.
     */
    fun decodeLong(): Long

    /**
     * Decodes a single float primitive value.
     */
    fun decodeFloat(): Float

    /**
     * Decodes a single double primitive value.
     */
    fun decodeDouble(): Double

    /**
     * Decodes a single character primitive value.
     */
    fun decodeChar(): Char

    /**
     * Decodes a single string primitive value.
     */
    fun decodeString(): String

    /**
     * Decodes a single enum value described by [enumDescriptor] and returns its index.
     */
    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    /**
     * Begins decoding of the structure described by [descriptor].
     */
    fun beginStructure(descriptor: SerialDescriptor): StructureDecoder

    /**
     * Decodes a `null` value.
     */
    fun decodeNull(): Nothing?

    /**
     * Decodes a value with the given [deserializer].
     */
    fun <T> decodeSerializableValue(deserializer: SerializationStrategy<out T>): T

    /**
     * Returns a decoder for the inline value described by [inlineDescriptor].
     */
    fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder

    /**
     * Returns whether the next value is not null.
     */
    fun decodeNotNullMark(): Boolean
}
