/*
 * Encodes a TextVariant as its variant string. Decoding matches the string against each entry.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextVariantSerializer : KSerializer<TextVariant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TextVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): TextVariant {
        val string = decoder.decodeString()
        // Entries are checked in declaration order with exact, case-sensitive equality, and the
        // first match is returned.
        for (value in TextVariant.entries) {
            if (value.variant == string) {
                return value
            }
        }
        // Any string that matches no entry falls back to BODY1 instead of throwing. For example,
        // "Body1" and "status_text" both become BODY1.
        return TextVariant.BODY1
    }
}
