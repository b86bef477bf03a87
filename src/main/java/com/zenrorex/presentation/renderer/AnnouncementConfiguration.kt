/*
 * Describes a Configuration serialized under the name "announcement"; id, style and events default
 * to null, but the announcement list must be given.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("announcement")
@Serializable
data class AnnouncementConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    val value: List<Announcement>,
) : Configuration()
