/*
 * Serializable record pairing a route string with its content and method.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NavRoutes(
    val route: String,
    val content: String,
    val method: String
)
