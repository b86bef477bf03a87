package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Config-driven bottom navigation bar component. */
@Serializable
@SerialName("bottom-navigation")
public data class BottomNavConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val items: List<BottomNavItem>,
    /** Optional bottom sheet configuration. */
    val bottomSheet: Configuration? = null,
) : Configuration()
