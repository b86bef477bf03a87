/*
 * Holds either one default dimension for every side or four per-side dimensions, all of them
 * nullable.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = Dimension4Serializer::class)
data class Dimension4(
    val default: Dimension? = null,
    val start: Dimension? = null,
    val top: Dimension? = null,
    val end: Dimension? = null,
    val bottom: Dimension? = null
)
