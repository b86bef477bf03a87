/*
 * Converts Compose TextAlign values to and from lowercase strings for kotlinx.serialization, so an
 * alignment is stored as a plain string primitive. Both directions fall back to start for anything
 * they do not recognise.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.style.TextAlign
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextAlignSerializer : KSerializer<TextAlign> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: TextAlign,
    ) {
        // Left, Right and any other alignment not listed encode as "start", so they decode back as
        // TextAlign.Start, not as the original value.
        val valueString =
            when (value) {
                TextAlign.Justify -> "justify"
                TextAlign.Start -> "start"
                TextAlign.Center -> "center"
                TextAlign.End -> "end"
                else -> "start"
            }

        encoder.encodeString(valueString)
    }

    /**
     * Matching is exact and case-sensitive, so "Center" or an empty string decodes to
     * TextAlign.Start.
     */
    override fun deserialize(decoder: Decoder): TextAlign =
        when (decoder.decodeString()) {
            "start" -> TextAlign.Start
            "center" -> TextAlign.Center
            "end" -> TextAlign.End
            "justify" -> TextAlign.Justify
            else -> TextAlign.Start
        }
}
