/*
 * Serializable description of one tab: label and icon settings, plus an optional event list that
 * stays null when omitted.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
public data class TabItem(
    val label: TextConfiguration,
    val icon: IconConfiguration,
    val events: List<Event>? = null,
)
