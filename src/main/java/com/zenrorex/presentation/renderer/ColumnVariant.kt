/*
 * Column variants, each paired with the string its custom serializer reads and writes.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = ColumnVariantSerializer::class)
enum class ColumnVariant(val variant: String) {
    LAZY("lazy"),
    BUILT_IN("built-in"),
    APP("app"),
}
