/*
 * Maps AnimationVariant to and from a plain string: encoding writes the entry's variant text, and
 * decoding matches the text back to an entry.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnimationVariantSerializer : KSerializer<AnimationVariant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: AnimationVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): AnimationVariant {
        val stringValue = decoder.decodeString()
        // Text matching no entry exactly, such as "Json" with different casing, falls back to URL
        // instead of throwing.
        return AnimationVariant.entries.firstOrNull { it.variant == stringValue } ?: AnimationVariant.URL
    }


}
