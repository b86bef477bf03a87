/*
 * Holds one user record as an immutable value, with every field stored as a string.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

/**
 * Nullable properties accept null when decoded; the rest need strings.
 */
@Serializable
data class User(
    val agentUuid: String?,
    val authenticatedBy: String,
    val createdAt: String,
    val email: String?,
    val externalId: String,
    val fcmTokens: String?,
    val fieldAgentUuid: String?,
    val phoneNumber: String,
    val role: String,
    val updatedAt: String,
    val uuid: String
)
