/*
 * Writes OTPInputVariant as its variant string and reads it back by finding the entry whose text
 * matches.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.OTPInputVariant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OTPInputVariantSerializer: KSerializer<OTPInputVariant> {
    /**
     * The primitive string descriptor makes the value appear as a bare string, not as an object
     * with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OTPInputVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): OTPInputVariant {
        val variantString = decoder.decodeString()
        val foundEnum = OTPInputVariant.entries.find { it.variant == variantString }
        // Unmatched text falls back to VERIFY, the same default PinConfiguration gives an omitted
        // variant.
        return foundEnum ?: OTPInputVariant.VERIFY
    }
}
