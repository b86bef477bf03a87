package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "text-lazy-column" lists [items] lazily, each drawn as a text with [itemLayout].
 */
@Serializable
@SerialName("text-lazy-column")
data class TextLazyColumnConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val items: List<String> = emptyList(),
    val itemLayout: TextConfiguration = TextConfiguration(),
) : Configuration()
