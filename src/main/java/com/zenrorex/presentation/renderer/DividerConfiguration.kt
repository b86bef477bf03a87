/*
 * Describes a divider element that adds nothing beyond the id, style and events it overrides from
 * Configuration, all defaulting to null.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "divider" is what kotlinx.serialization matches when this subclass is chosen
 * polymorphically.
 */
@Serializable
@SerialName("divider")
data class DividerConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
) : Configuration()
