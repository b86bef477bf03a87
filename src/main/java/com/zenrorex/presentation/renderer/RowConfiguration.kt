/*
 * Describes a row node in a serialized configuration tree: the "row" tag selects it among
 * Configuration subtypes, and value holds its child configurations in order.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields left out of the input decode to their defaults: the BUILT_IN variant, Start arrangement
 * and Top alignment.
 */
@Serializable
@SerialName("row")
data class RowConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: List<Configuration>,
    val variant: RowVariant = RowVariant.BUILT_IN,
    @Serializable(with = ArrangementHorizontalSerializer::class)
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    @Serializable(with = AlignmentVerticalSerializer::class)
    val verticalAlignment: Alignment.Vertical = Alignment.Top,
) : Configuration()
