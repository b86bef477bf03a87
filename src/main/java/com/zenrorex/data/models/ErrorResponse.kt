/*
 * Serializable error body that pairs a status code with a message.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val statusCode: Int,
    val message: String
)
