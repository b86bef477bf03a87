/*
 * Enumerates four fit modes; each string is only a constructor argument, not a readable property.
 */
package com.zenrorex.oparetadesignlanguage.utils

enum class FitType(value: String) {
    COVER("cover"),
    CONTAIN("contain"),
    WIDTH("width"),
    HEIGHT("height");

}
