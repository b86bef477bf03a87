/*
 * Holds a starting route plus its list of NavRoutes entries.
 */
package com.zenrorex.data.models

data class ScreenRoutes(
    val startRoute: String,
    val routes: List<NavRoutes>
)
