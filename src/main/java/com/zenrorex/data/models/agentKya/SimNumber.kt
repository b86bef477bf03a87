/*
 * Serializable pairing of a phone number with its category; both fields are required.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class SimNumber(
    val category: String,
    val phoneNumber: String
)
