package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "form" groups its children under validation rules that FormState checks before a submit.
 */
@Serializable
@SerialName("form")
data class FormConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: Configuration,
    val validation: List<Validation> = emptyList(),
) : Configuration()
