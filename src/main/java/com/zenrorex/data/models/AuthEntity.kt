/*
 * Serializable container for an authentication response, covering tokens, expiry and a message.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx decoding accepts JSON that omits any of these keys.
 */
@Serializable
data class AuthEntity(
    val idToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Int? = null,
    val token: String? = null,
    val message: String? = null
)
