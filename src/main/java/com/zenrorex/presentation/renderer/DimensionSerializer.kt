/*
 * Turns a Dimension into a single string and back by calling dimensionFromStr and dimensionToStr,
 * so those helpers define its text form.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DimensionSerializer : KSerializer<Dimension> {
    /**
     * The descriptor is a primitive string, so formats such as JSON store each dimension as a
     * plain string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Dimension", PrimitiveKind.STRING)

    /**
     * Unlike Dimension4Serializer, this method does not catch exceptions thrown by
     * dimensionFromStr.
     */
    override fun deserialize(decoder: Decoder): Dimension {
        val str = decoder.decodeString()
        return str.dimensionFromStr()
    }

    override fun serialize(encoder: Encoder, value: Dimension) {
        encoder.encodeString(value.dimensionToStr())
    }
}
