/*
 * Converts IconVariant to and from a plain string: encoding writes the variant's string, and
 * decoding compares the text with every entry's string.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IconVariantSerializer : KSerializer<IconVariant> {
    /**
     * A primitive string descriptor makes formats such as JSON store the variant as a bare string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: IconVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): IconVariant {
        // Matching is case-sensitive, so "SVG" misses SVG and yields ICON.
        val string = decoder.decodeString()
        // Unknown variants fall back to ICON
        return IconVariant.entries.find { it.variant == string } ?: IconVariant.ICON
    }
}
