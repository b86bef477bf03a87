/*
 * Lists the text variants, each tied to the string used for it in serialized data.
 * TextVariantSerializer reads and writes that string instead of the enum name.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = TextVariantSerializer::class)
enum class TextVariant(val variant: String) {
    DISPLAY1("display1"),
    DISPLAY2("display2"),
    DISPLAY3("display3"),
    BODY1("body1"),
    BODY2("body2"),
    SUBTITLE1("subtitle1"),
    SUBTITLE2("subtitle2"),
    CAPTION("caption"),
    STATUS_TEXT("status-text"),
}
