/*
 * Selects which branch `Image` renders. Each constant carries a lowercase string key.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

enum class ImageVariant(val variant: String) {
    URL(variant = "url"),
    PROFILE(variant = "profile"),
    CAMERA(variant = "camera"),
    LOAD_URL(variant = "load-url")
}
