/*
 * Each invocation creates a new observable Compose boolean state initialized to false.
 */
package com.zenrorex.oparetadesignlanguage.layouts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AppRowIsExpandedLambda : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
