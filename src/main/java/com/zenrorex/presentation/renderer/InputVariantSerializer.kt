/*
 * Encodes InputVariant as its variant string. Decoding scans the entries in declaration order for
 * an exact, case-sensitive match.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InputVariantSerializer: KSerializer<InputVariant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: InputVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): InputVariant {
        val variantString = decoder.decodeString()
        val foundEnum = InputVariant.entries.find { it.variant == variantString }
        // An empty or unmatched string becomes TEXT instead of failing. For example, "Number"
        // decodes to TEXT because "number" is the only spelling that matches NUMBER.
        return foundEnum ?: InputVariant.TEXT
    }
}
