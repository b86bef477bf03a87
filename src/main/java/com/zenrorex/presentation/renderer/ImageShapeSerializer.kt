/*
 * Maps Compose shapes to the names "circle" and "rectangle" and back, so an image configuration's
 * shape is stored as a single string rather than a shape object; only the two library singletons
 * are recognized on either side.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageShapeSerializer : KSerializer<Shape> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("shape", PrimitiveKind.STRING)

    // Any shape other than a circle is written as a rectangle
    override fun serialize(
        encoder: Encoder,
        value: Shape,
    ) {
        // Equality is checked against the CircleShape and RectangleShape objects, so any other
        // shape does not survive a round trip and reads back as RectangleShape.
        val s = if (value == CircleShape) {
            "circle"
        } else if (value == RectangleShape) {
            "rectangle"
        } else {
            "rectangle"
        }
        encoder.encodeString(s)
    }

    // Unknown names fall back to a rectangle
    override fun deserialize(decoder: Decoder): Shape {
        val s = decoder.decodeString()
        // Names are matched exactly, so "Circle" or " circle" read back as RectangleShape.
        val shape = if (s == "circle") {
            CircleShape
        } else if (s == "rectangle") {
            RectangleShape
        } else {
            RectangleShape
        }
        return shape
    }
}
