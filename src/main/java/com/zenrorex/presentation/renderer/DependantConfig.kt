/*
 * Serializable record pairing an id with an optional list of Event values.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
data class DependantConfig(
    val id: String,
    val events: List<Event>?
)
