/*
 * Configuration holding child configurations in value, plus an alignment encoded by
 * AlignmentSerializer that defaults to top-start.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.Alignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically as a Configuration, this subtype is tagged "box".
 */
@Serializable
@SerialName("box")
data class BoxConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: List<Configuration>,
    @Serializable(with = AlignmentSerializer::class)
    val alignment: Alignment = Alignment.TopStart
) : Configuration()
