/*
 * A serializable Configuration node that carries the optional id, style and events and wraps one
 * nested Configuration.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "visibility" is the serial name that marks this subtype when a Configuration is encoded or
 * decoded polymorphically.
 */
@Serializable
@SerialName("visibility")
data class VisibilityConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: Configuration
): Configuration()
