/*
 * Converts Compose two-dimensional alignments to and from hyphenated "vertical-horizontal" strings
 * for serialized configurations. Serializing and deserializing use the same nine names, so each
 * named alignment survives a round trip. Anything outside that set becomes top-start in both
 * directions.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.Alignment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AlignmentSerializer : KSerializer<Alignment> {
    /**
     * The string primitive kind matches the single encodeString and decodeString calls, so the
     * value appears as a plain JSON string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("value", PrimitiveKind.STRING)

    /**
     * The when compares by equality against the nine predefined constants; any other Alignment
     * instance is written as "top-start", so it is not preserved.
     */
    override fun serialize(encoder: Encoder, value: Alignment) =
        encoder.encodeString(
            when (value) {
                Alignment.TopStart -> "top-start"
                Alignment.TopCenter -> "top-center"
                Alignment.TopEnd -> "top-end"
                Alignment.Center -> "center"
                Alignment.CenterStart -> "center-start"
                Alignment.CenterEnd -> "center-end"
                Alignment.BottomStart -> "bottom-start"
                Alignment.BottomCenter -> "bottom-center"
                Alignment.BottomEnd -> "bottom-end"
                else -> "top-start"
            },
        )

    /**
     * Unknown, misspelled or differently cased names all decode to TopStart instead of failing.
     * For example, "middle" or "Top-Start" both give TopStart.
     */
    override fun deserialize(decoder: Decoder): Alignment =
        when (decoder.decodeString()) {
            "top-start" -> Alignment.TopStart
            "top-center" -> Alignment.TopCenter
            "top-end" -> Alignment.TopEnd
            "center" -> Alignment.Center
            "center-start" -> Alignment.CenterStart
            "center-end" -> Alignment.CenterEnd
            "bottom-start" -> Alignment.BottomStart
            "bottom-center" -> Alignment.BottomCenter
            "bottom-end" -> Alignment.BottomEnd
            else -> Alignment.TopStart
        }
}
