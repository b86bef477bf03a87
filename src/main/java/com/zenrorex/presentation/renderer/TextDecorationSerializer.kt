/*
 * Converts Compose TextDecoration values to and from strings for kotlinx.serialization. Only
 * underline and line-through have names; any other decoding falls back to TextDecoration.None.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.text.style.TextDecoration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextDecorationSerializer : KSerializer<TextDecoration> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: TextDecoration,
    ) {
        // None and combined decorations such as Underline plus LineThrough match neither case, so
        // they encode as an empty string, which decodes to None.
        val valueString =
            when (value) {
                TextDecoration.Underline -> "underline"
                TextDecoration.LineThrough -> "line-through"
                else -> ""
            }

        encoder.encodeString(valueString)
    }

    /**
     * Strings that match neither name exactly, such as "Underline" or "", decode to None.
     */
    override fun deserialize(decoder: Decoder): TextDecoration =
        when (decoder.decodeString()) {
            "underline" -> TextDecoration.Underline
            "line-through" -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
}
