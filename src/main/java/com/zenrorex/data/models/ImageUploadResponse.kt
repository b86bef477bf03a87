/*
 * Holds the single url field decoded from an image upload reply via kotlinx.serialization.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadResponse(
    val url: String
)
