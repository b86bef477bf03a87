/*
 * Base for the renderer's input states. Each state keeps its own mutable copy of the shared state
 * map, and optionally of a raw value map, keyed by field id. Subclasses write new values into that
 * copy in updateValue and return a snapshot of it. validate checks one string against an input's
 * required and regex settings and passes telephone inputs to libphonenumber.
 */
package com.zenrorex.presentation.renderer.state

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.InputVariant
import timber.log.Timber

abstract class BaseState(
    stateMap: Map<String, Any?>,
    val id: String,
    rawValueMap: Map<String, Any?>? = null
) {
    abstract val initialValue: Any?
    val mutableStateMap = stateMap.toMutableMap()
    val mutableRawValueMap = rawValueMap?.toMutableMap()

    abstract fun updateValue(newValue: Any?): Map<String, Any?>

    fun validate(newValue: String, configuration: InputConfiguration): Boolean {
        // With no validation block configured, any input passes.
        return configuration.validation?.run {
            val isRequiredValid = if (required) isRequired(newValue) else true
            // With a regex set, TELEPHONE inputs get a phone-number check, and the pattern is
            // ignored. An optional field left empty passes.
            val isRegexValid = regex?.let {
                if (required) {
                    if(configuration.variant == InputVariant.TELEPHONE)
                        isValidPhoneNumber(newValue)
                    else
                        matchesRegex(newValue, Regex(it))
                } else {
                    if (newValue.isEmpty()) true
                    else if(configuration.variant == InputVariant.TELEPHONE)
                        isValidPhoneNumber(newValue)
                    else matchesRegex(newValue, Regex(it))
                }
            } ?: true
            // Both checks must pass, so a required field given "" fails whatever the pattern is.
            isRequiredValid && isRegexValid
        } ?: true
    }


    private fun isRequired(value: String): Boolean {
        return value.isNotBlank() && value.isNotEmpty()
    }

    private fun matchesRegex(value: String, regex: Regex): Boolean {
        return regex.matches(value)
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // No default region is given, so the number has to carry its country code
            val number = phoneUtil.parse(phoneNumber, "")
            phoneUtil.isValidNumber(number)
        } catch (e: Exception) {
            // Parse failures are logged under this tag and count as invalid.
            Timber.tag("PHONE_NUMBER").e(e)
            false
        }
    }
}
