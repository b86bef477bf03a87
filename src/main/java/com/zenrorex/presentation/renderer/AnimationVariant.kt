/*
 * Names each animation kind together with the exact string that AnimationVariantSerializer writes
 * and reads for it.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = AnimationVariantSerializer::class)
enum class AnimationVariant(val variant: String) {
    ANIMATION("animation"),
  PROGRESS("progress"),
  JSON("json"),
  URL("url"),
}
