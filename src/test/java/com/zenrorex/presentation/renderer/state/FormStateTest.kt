/*
 * Checks FormState.validate and TextFieldState.validate against Validation rules built in code,
 * with no screen or server involved. The valid helper wraps the rules in a FormConfiguration with
 * an empty text child and validates the given map of values by id. A key missing from the map
 * fails a required rule but passes an optional one.
 */
package com.zenrorex.presentation.renderer.state

import com.zenrorex.presentation.renderer.FormConfiguration
import com.zenrorex.presentation.renderer.InputConfiguration
import com.zenrorex.presentation.renderer.TextConfiguration
import com.zenrorex.presentation.renderer.Validation
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules a form_input submit is validated by. */
class FormStateTest {

    private fun valid(rules: List<Validation>, values: Map<String, Any?>) =
        FormState(FormConfiguration(value = TextConfiguration(), validation = rules), values).validate()

    @Test
    fun requiredAndRegexRules() {
        // A required rule plus a six-digit pattern: a missing value and a five-digit value fail,
        // and exactly six digits pass.
        val code = listOf(Validation("code", required = true, regex = "[0-9]{6}"))
        assertEquals(false, valid(code, emptyMap()))
        assertEquals(false, valid(code, mapOf("code" to "12345")))
        assertEquals(true, valid(code, mapOf("code" to "123456")))
        val optional = listOf(Validation("code", regex = "[0-9]{6}"))
        assertEquals(true, valid(optional, emptyMap()))
        assertEquals(false, valid(optional, mapOf("code" to "12a456")))
        // An optional field that was cleared passes, as the field itself shows it.
        assertEquals(true, valid(optional, mapOf("code" to "")))
        val input = InputConfiguration(id = "code", validation = Validation("code", regex = "[0-9]{6}"))
        // The single-field check agrees with the form: an empty value passes an optional pattern,
        // and 12a456 fails it.
        assertEquals(true, TextFieldState(emptyMap(), "code").validate("", input))
        assertEquals(false, TextFieldState(emptyMap(), "code").validate("12a456", input))
        val required = listOf(Validation("agree", required = true))
        // For a required rule, a blank string and false both fail, and only true passes.
        assertEquals(false, valid(required, mapOf("agree" to " ")))
        assertEquals(false, valid(required, mapOf("agree" to false)))
        assertEquals(true, valid(required, mapOf("agree" to true)))
    }
}
