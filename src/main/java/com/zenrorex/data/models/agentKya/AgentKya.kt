/*
 * Holds one agent's profile and identity data as a single serializable record, with nested
 * PhysicalLocation, Contract and IdentificationDocument values carried alongside the flat string
 * fields.
 */
package com.zenrorex.data.models.agentKya

import kotlinx.serialization.Serializable

/**
 * Only referredBy and referredDetail have defaults, so input may omit them; every other property
 * must be present when decoding.
 */
@Serializable
data class AgentKya(
    val referredBy: String = "social",
    val referredDetail: String = "app",
    val physicalLocation: PhysicalLocation,
    val birthday: String,
    val contract: Contract,
    val emailAddress: String,
    val gender: String,
    val identificationDocuments: List<IdentificationDocument>,
    val location: String,
    val nationalId: String,
    val profilePhotoUrl: String,
    val nationalIdBackPhotoUrl: String,
    val nationalIdFrontPhotoUrl: String,
    val nationality: String,
    val nextOfKinFullName: String,
    val nextOfKinPhoneNumber: String,
    val nextOfKinRelationship: String,
    val step: Int
)
