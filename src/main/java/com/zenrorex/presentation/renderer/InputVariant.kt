/*
 * Lists the input kinds a renderer configuration can request. Each kind is tied to the exact
 * string used in serialized data.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

/**
 * Data must spell each string exactly as listed, including the hyphen in "telephone-picker" and
 * the underscore in "paged_select".
 */
@Serializable(with = InputVariantSerializer::class)
enum class InputVariant(val variant: String) {
    TEXT("text"),
    NUMBER("number"),
    SELECT("select"),
    CHECKBOX("checkbox"),
    RADIO("radio"),
    PASSWORD("password"),
    SWITCH("switch"),
    DATE("date"),
    TELEPHONE("telephone"),
    TELEPHONE_PICKER("telephone-picker"),
    PAGED_SELECT("paged_select")
}
