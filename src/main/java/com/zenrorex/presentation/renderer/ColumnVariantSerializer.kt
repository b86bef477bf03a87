/*
 * Converts column variants to and from their plain string form, so serialized data carries strings
 * rather than enum names.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColumnVariantSerializer : KSerializer<ColumnVariant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ColumnVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): ColumnVariant {
        val string = decoder.decodeString()
        // An unknown string falls back to BUILT_IN instead of failing. For example, "grid" decodes
        // as BUILT_IN.
        return ColumnVariant.entries.firstOrNull { it.variant == string } ?: ColumnVariant.BUILT_IN
    }
}
