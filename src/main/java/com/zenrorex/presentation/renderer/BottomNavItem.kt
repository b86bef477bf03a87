/*
 * Serializable record of a route, label, icon configuration and optional action.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
data class BottomNavItem(
    val route: String,
    val label: String,
    val icon: IconConfiguration,
    val action: String? = null
)
