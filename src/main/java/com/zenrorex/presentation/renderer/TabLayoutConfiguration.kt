/*
 * Serializable tab layout configuration holding the tabs in order and the selected tab as a whole
 * TabItem value rather than an index.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "tab-layout" replaces the class name as this type's identifier in serialized
 * data.
 */
@Serializable
@SerialName("tab-layout")
public data class TabLayoutConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val items: List<TabItem>,
    val selectedItem: TabItem,
) : Configuration()
