/*
 * Serializable description of a button, carrying its optional id, style, events, variant and size,
 * plus a nested Configuration in value.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When variant or size is missing from the input, they decode as FILLED and MEDIUM. Value has no
 * default, so input without it fails to decode.
 */
@Serializable
@SerialName("button")
public data class ButtonConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val variant: ButtonVariant? = ButtonVariant.FILLED,
    val size: ButtonSize? = ButtonSize.MEDIUM,
    val value: Configuration
) : Configuration()
