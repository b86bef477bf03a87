/*
 * Serializable address record with integer id and parentId plus name and type strings, none
 * nullable or defaulted.
 */
package com.zenrorex.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AddressItem(val id: Int, val name: String, val parentId: Int, val type: String)
