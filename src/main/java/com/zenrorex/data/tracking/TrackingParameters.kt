/*
 * Property and profile key names shared by the trackers and UserRepository when building analytics
 * payloads.
 */
package com.zenrorex.data.tracking

const val LOCATION = "location"

const val AGENT_UUID = "agentUuid"

const val FIELD_AGENT_UUID = "fieldAgentUuid"

const val APP_REF = "app_ref"

const val ENVIRONMENT = "environment"

const val AGENT = "agent"

const val ID = "user_id"

const val USER_NAME = "user_name"

const val PHONE = "phone"

const val UUID = "uuid"
