package com.valsavio.jcomposecountrycodepicker.data

/**
 * A formatted phone number and the cursor offset maps between the raw input and [formatted].
 */
data class Transformation(
    val formatted: String?,
    val originalToTransformed: List<Int>,
    val transformedToOriginal: List<Int>,
)
