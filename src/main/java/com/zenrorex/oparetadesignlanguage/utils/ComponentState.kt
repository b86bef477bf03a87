/*
 * Pairs a ComponentStateEnum with an optional message and an optional bitmap, both null by
 * default.
 */
package com.zenrorex.oparetadesignlanguage.utils

import android.graphics.Bitmap

data class ComponentState(
    val state: ComponentStateEnum,
    val message: String? = null,
    val value: Bitmap? = null
)
