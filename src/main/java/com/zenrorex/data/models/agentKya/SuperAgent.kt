/*
 * Serializable agent name holding a list of SimNumber entries, serialized as nested objects.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class SuperAgent(
    val agentName: String,
    val simNumbers: List<SimNumber>
)
