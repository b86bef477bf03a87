/*
 * Holds a serializable header's required text value plus three step integers, each defaulting to
 * zero when absent from input.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "header" is the discriminator value that selects this class when a Configuration is serialized
 * or deserialized polymorphically.
 */
@SerialName("header")
@Serializable
data class HeaderConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: String,
    val step: Int = 0,
    val minStep: Int = 0,
    val maxStep: Int = 0,
) : Configuration()
