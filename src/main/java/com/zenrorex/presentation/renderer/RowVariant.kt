/*
 * Lists the row layout variants, each paired with the string that stands for it in serialized
 * form.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = RowVariantSerializer::class)
enum class RowVariant(val variant: String) {
    LAZY("lazy"),
    BUILT_IN("built-in"),
    APP("app"),
    EXPANDED("expanded");
}
