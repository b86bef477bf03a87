/*
 * Converts ImageVariant to and from a bare string using each entry's variant text rather than the
 * constant name. Decoding compares that text case-sensitively against every entry.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.camera.ImageVariant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageVariantSerializer: KSerializer<ImageVariant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ImageVariant) {
        encoder.encodeString(value.variant)
    }

    override fun deserialize(decoder: Decoder): ImageVariant {
        val variantString = decoder.decodeString()
        val foundEnum = ImageVariant.entries.find { it.variant == variantString }
        // An unknown string does not raise an error. For example, "Url" matches nothing, so it
        // falls back to URL.
        return foundEnum ?: ImageVariant.URL
    }
}
