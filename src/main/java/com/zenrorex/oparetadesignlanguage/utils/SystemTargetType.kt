/*
 * Single-entry enum whose target property holds a lowercase string for each entry.
 */
package com.zenrorex.oparetadesignlanguage.utils

enum class SystemTargetType(val target: String) {
    PERMISSION("permission")
}
