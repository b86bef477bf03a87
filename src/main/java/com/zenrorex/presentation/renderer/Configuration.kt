/*
 * Serializable base for renderer configurations, sharing id, style, events, visibility and back
 * navigation fields.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
sealed class Configuration {
    abstract val id: String?
    var backNavigate: String? = null
        private set
    val visible: Boolean = true
    abstract val style: Style?
    abstract val events: List<Event>?
}
