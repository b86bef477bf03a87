/*
 * Holds one identity document's details, all as plain strings, for kotlinx.serialization; no
 * property has a default, so decoding needs every key present.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

@Serializable
data class IdentificationDocument(
    val backPhotoUrl: String,
    val birthday: String,
    val expiryDate: String,
    val frontPhotoUrl: String,
    val gender: String,
    val idNumber: String,
    val location: String,
    val name: String,
    val type: String
)
