/*
 * Encodes EventTrigger as its bare trigger string and decodes it back, choosing CLICK whenever the
 * incoming string matches no constant.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventTriggerSerializer : KSerializer<EventTrigger> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "trigger",
        kind = PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: EventTrigger) {
        encoder.encodeString(value.trigger)
    }

    override fun deserialize(decoder: Decoder): EventTrigger {
        val trigger = decoder.decodeString()
        // Exact, case-sensitive match; an unrecognized value like "tap" or "form-input" decodes to
        // CLICK rather than throwing.
        return EventTrigger.entries.firstOrNull { it.trigger == trigger }
            ?: EventTrigger.CLICK
    }
}
