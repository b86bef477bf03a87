/*
 * Wraps a single integer id for kotlinx.serialization; decoding needs the id key.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class PhysicalLocation(
    val id: Int
)
