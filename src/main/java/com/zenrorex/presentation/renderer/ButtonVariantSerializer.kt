/*
 * Maps ButtonVariant to and from its lowercase variant string, so each entry survives a round trip
 * unchanged.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ButtonVariantSerializer : KSerializer<ButtonVariant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ButtonVariant", PrimitiveKind.STRING)

    /**
     * Writes the lowercase string, never the enum name.
     */
    override fun serialize(encoder: Encoder, value: ButtonVariant) =
        encoder.encodeString(value.variant)

    // Unknown values fall back to FILLED.
    override fun deserialize(decoder: Decoder): ButtonVariant {
        val variant = decoder.decodeString()
        // The comparison is exact: "OUTLINED" decodes to FILLED. FILLED is also
        // ButtonConfiguration's default, so once decoded, an unrecognized variant looks the same
        // as one that was omitted.
        return ButtonVariant.entries.find { it.variant == variant } ?: ButtonVariant.FILLED
    }
}
