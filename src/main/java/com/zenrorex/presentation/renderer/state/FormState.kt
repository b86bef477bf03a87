/*
 * Checks a whole form at once. Field values are read from a state map by each rule's id, and the
 * configuration's rules are applied to them. validate passes only if every rule passes, so an
 * empty rule list passes.
 */
package com.zenrorex.presentation.renderer.state

import com.zenrorex.presentation.renderer.FormConfiguration

class FormState(
    private val configuration: FormConfiguration,
    private val stateMap: Map<String, Any?>
) {

    fun getState(key: String): Any? {
        return stateMap[key]
    }

    fun validate(): Boolean {
        return configuration.validation.all { validationRule ->
            val isRequiredValid = if (validationRule.required) {
                // A missing id reads as null and so fails a required rule.
                isRequired(getState(validationRule.id))
            } else {
                true
            }
            val isRegexValid = validationRule.regex?.let { regex ->
                val value = getState(validationRule.id) as String?
                if (validationRule.required) {
                    // For a required field, a null value fails. Against "[0-9]+", "123" passes and
                    // "abc" fails.
                    value?.let { matchesRegex(it, Regex(regex)) } == true
                } else {
                    // Optional with a regex: a missing or empty value passes, but any other must
                    // match.
                    value?.takeIf { it.isNotEmpty() }?.let { matchesRegex(it, Regex(regex)) } ?: true
                }
            } ?: true

            isRequiredValid && isRegexValid
        }
    }

    private fun isRequired(value: Any?): Boolean {
        return try {
            val stringValue = value as String
            stringValue.isNotBlank() && stringValue.isNotEmpty()
        } catch (e: Exception) {
            // Non-string values count as present unless they are null or false
            value != null && value != false
        }
    }

    private fun matchesRegex(value: String, regex: Regex): Boolean {
        return regex.matches(value)
    }
}
