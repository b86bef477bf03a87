/*
 * Holds two signature URL strings, one of them the witness's, as a kotlinx.serialization data
 * class.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class Contract(
    val signatureUrl: String,
    val witnessSignatureUrl: String
)
