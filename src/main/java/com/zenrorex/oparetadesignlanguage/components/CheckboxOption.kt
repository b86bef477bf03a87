package com.zenrorex.oparetadesignlanguage.components

/**
 * One checkbox of a group: [label] is shown, [value] is what is selected. Two options are equal
 * when their values are, and an option reads as its value.
 */
class CheckboxOption(val label: String, val value: String) {
    override fun equals(other: Any?): Boolean = other is CheckboxOption && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}
