/*
 * Encodes a ButtonSize as its lowercase size string instead of the constant name, and decodes by
 * matching that string back to an entry.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ButtonSizeSerializer : KSerializer<ButtonSize> {
    /**
     * Because the descriptor is a primitive STRING, formats emit the value as a bare string rather
     * than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ButtonSize", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ButtonSize) =
        encoder.encodeString(value.size)

    // Unknown values fall back to MEDIUM.
    override fun deserialize(decoder: Decoder): ButtonSize {
        val size = decoder.decodeString()
        // The match is exact and case-sensitive: "Small" decodes to MEDIUM, not SMALL.
        return ButtonSize.entries.find { it.size == size } ?: ButtonSize.MEDIUM
    }
}
