/*
 * Pairs a trigger, decoded through EventTriggerSerializer, with a list of actions and an optional
 * target string.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

/**
 * Input must supply trigger and actions; target may be omitted.
 */
@Serializable
data class Event(
    @Serializable(with = EventTriggerSerializer::class)
    val trigger: EventTrigger,
    val target: String? = null,
    val actions: List<EventAction>
)
