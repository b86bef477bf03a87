/*
 * Maps RowVariant to and from its variant string, so serialized data carries names like "built-in"
 * rather than constant names like BUILT_IN.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [RowVariant] enum class.
 */
object RowVariantSerializer : KSerializer<RowVariant> {
    /**
     * A primitive string descriptor makes formats treat the variant as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: RowVariant,
    ) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): RowVariant {
        // Matching is exact and case-sensitive, so "Lazy" or " lazy" decodes as BUILT_IN.
        val string = decoder.decodeString()
        // Unknown values fall back to BUILT_IN
        return RowVariant.entries.find { it.variant == string } ?: RowVariant.BUILT_IN
    }
}
