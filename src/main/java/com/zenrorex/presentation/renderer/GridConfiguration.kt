/*
 * Describes a serializable grid of nested child configurations, with a required cell count and
 * Compose arrangements that fall back to 16dp spacing when the input omits them.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "grid" marks this subclass in polymorphic Configuration data, and the
 * arrangements use custom serializers because Compose Arrangement types have none of their own.
 */
@Serializable
@SerialName("grid")
data class GridConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: List<Configuration>,
    val numberOfCells: Int,

    @Serializable(with = ArrangementHorizontalSerializer::class)
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),

    @Serializable(with = ArrangementVerticalSerializer::class)
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp)
) : Configuration()
