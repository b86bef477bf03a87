/*
 * Holds a decoded "column" node: its child configurations plus a variant, a vertical arrangement
 * and a horizontal alignment.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "column" is the type value that selects this class when a Configuration is decoded
 * polymorphically; value has no default, so input without it fails to decode, while missing layout
 * keys fall back to BUILT_IN, Top and Start.
 */
@SerialName("column")
@Serializable
data class ColumnConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: List<Configuration>,
    @Serializable(with = ColumnVariantSerializer::class)
    val variant: ColumnVariant = ColumnVariant.BUILT_IN,
    @Serializable(with = ArrangementVerticalSerializer::class)
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    @Serializable(with = AlignmentHorizontalSerializer::class)
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) : Configuration()
