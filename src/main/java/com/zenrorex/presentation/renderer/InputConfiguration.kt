/*
 * Declares the serializable configuration for an input field, which is decoded from data tagged
 * "input" as a subtype of Configuration. Custom serializers convert the variant and the Compose
 * vertical alignment.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.ui.Alignment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A default applies only when its key is missing. An omitted variant becomes TEXT, omitted text
 * fields become empty strings, and singleLine becomes true.
 */
@Serializable
@SerialName("input")
data class InputConfiguration(
    override val id: String,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = InputVariantSerializer::class)
    val variant: InputVariant? = InputVariant.TEXT,
    val value: String? = "",
    val label: String? = "",
    val error: String? = "",
    val placeholder: String? = "",
    val options: List<String>? = null,
    val prefix: String? = null,
    val validation: Validation? = null,
    @Serializable(with = AlignmentVerticalSerializer::class)
    val verticalAlignment: Alignment.Vertical? = null,
    val dependant: DependantConfig? = null,
    val singleLine: Boolean = true,
) : Configuration()
