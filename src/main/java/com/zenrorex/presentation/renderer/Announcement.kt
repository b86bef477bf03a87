/*
 * Holds one announcement's title and description, as listed in AnnouncementConfiguration's value.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable
data class Announcement(
    val title: String,
    val description: String,
)
