package com.zenrorex.data.tracking

/**
 * Represents an event to track.
 */
data class Event constructor(
    var name: String
)
