/*
 * Holds a verification flag and a status string as a data class that kotlinx.serialization can
 * encode and decode.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class AgentKyaResponse(
    val isVerified: Boolean,
    val status: String
)
