/*
 * Converts WebViewVariant to and from the entry's variant string rather than its enum name.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.WebViewVariant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WebViewVariantSerializer : KSerializer<WebViewVariant> {
    /**
     * The STRING kind matches the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: WebViewVariant) {
        encoder.encodeString(value.variant)
    }

    // Unknown variant strings fall back to URL.
    override fun deserialize(decoder: Decoder): WebViewVariant {
        val value = decoder.decodeString()
        // Matching is exact and case-sensitive; if two entries share a string, the first one
        // declared wins.
        return WebViewVariant.entries.firstOrNull { it.variant == value } ?: WebViewVariant.URL
    }
}
