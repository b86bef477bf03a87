/*
 * Serializable action record pairing an EventActionType with source and target strings.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
data class EventAction(
    val type: EventActionType,
    val src: String,
    val target: String,
)
