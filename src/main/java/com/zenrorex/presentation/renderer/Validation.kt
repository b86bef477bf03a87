/*
 * Serializable validation rule for an id; decoded input may omit required (false) and regex
 * (null).
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
data class Validation(
    val id: String,
    val required: Boolean = false,
    val regex: String? = null
)
