/*
 * Groups a day, month and year as plain strings, unparsed and unchecked.
 */
package com.zenrorex.oparetadesignlanguage.components.dateComponent

data class Date(
    val day: String,
    val month: String,
    val year: String
)
