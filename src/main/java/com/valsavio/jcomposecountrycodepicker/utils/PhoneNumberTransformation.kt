/*
 * Formats a phone number while the user types in a Compose text field. Each non-separator
 * character of the raw text is replayed through libphonenumber's as-you-type formatter for the
 * given region. filter asks reformat for the formatted string and two index lists, then wraps the
 * lists in an OffsetMapping for the cursor. The one formatter is shared state, cleared at the
 * start of each reformat.
 */
package com.valsavio.jcomposecountrycodepicker.utils

import android.telephony.PhoneNumberUtils
import android.text.Selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valsavio.jcomposecountrycodepicker.data.Transformation

class PhoneNumberTransformation(
    countryCode: String,
) : VisualTransformation {

    /**
     * Keeps the digits fed so far between inputDigit calls, which is why reformat clears it before
     * replaying the text.
     */
    private val phoneNumberFormatter: AsYouTypeFormatter = PhoneNumberUtil
        .getInstance()
        .getAsYouTypeFormatter(countryCode)

    override fun filter(text: AnnotatedString): TransformedText {
        /**
         * Selection.getSelectionEnd -> cursor position
         */
        val result = reformat(
            text = text,
            cursorPosition = Selection.getSelectionEnd(text),
        )

        // formatted stays null when the text has no non-separator, so the field then shows empty
        // text.
        val transformedText = AnnotatedString(
            text = result.formatted ?: ""
        )

        // Maps cursor offsets between the raw input and the formatted number
        val offsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                result.originalToTransformed[offset]

            override fun transformedToOriginal(offset: Int): Int =
                result.transformedToOriginal[offset]
        }

        return TransformedText(
            transformedText,
            offsetTranslator,
        )
    }

    private fun reformat(
        text: CharSequence,
        cursorPosition: Int,
    ): Transformation {

        // Remove all previously added separators but keep all other characters,
        // including the newly added one
        phoneNumberFormatter.clear()
        // Index of the character just before the cursor; a cursor at 0 gives -1, which no index
        // matches.
        val curIndex = cursorPosition - 1
        var formatted: String? = null
        var hasCursor = false
        var lastValidDigit: Char? = null

        text.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                // Each character is fed one step late, so hasCursor can pick up the cursor index
                // first. For "123" with the cursor at 2, '2' sits at curIndex 1 and is fed with
                // its position remembered.
                if (lastValidDigit != null) {
                    formatted = getFormattedNumber(
                        lastNonSeparator = lastValidDigit!!,
                        hasCursor = hasCursor,
                    )
                    hasCursor = false
                }
                lastValidDigit = char
            }
            if (index == curIndex) {
                hasCursor = true
            }
        }

        // Feeds the last held character, which the loop never reaches.
        if (lastValidDigit != null) {
            formatted = getFormattedNumber(
                lastNonSeparator = lastValidDigit!!,
                hasCursor = hasCursor,
            )
        }

        var currentIndex = 0
        val offsetTranslationIndices = mutableListOf<Int>()
        val indexTranslationIndices = mutableListOf<Int>()
        var separatorCount = 0

        formatted?.forEach { char ->
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                separatorCount++
            } else {
                // Entry k is the formatted index of the k-th non-separator.
                offsetTranslationIndices.add(currentIndex)
            }
            // For "12 3", formatted indices 0..3 map to 0, 1, 1, 2, since the space subtracts one.
            indexTranslationIndices.add(currentIndex - separatorCount)
            currentIndex++
        }
        // Adds an end position so an offset at the text's end maps too. Empty output gives [0] for
        // both lists.
        offsetTranslationIndices.add(offsetTranslationIndices.maxOrNull()?.plus(1) ?: 0)
        indexTranslationIndices.add(indexTranslationIndices.maxOrNull()?.plus(1) ?: 0)

        return Transformation(
            formatted = formatted,
            originalToTransformed = offsetTranslationIndices,
            transformedToOriginal = indexTranslationIndices,
        )
    }

    private fun getFormattedNumber(
        lastNonSeparator: Char,
        hasCursor: Boolean,
    ) = if (hasCursor) {
        // The formatter tracks where this digit lands in its output.
        phoneNumberFormatter.inputDigitAndRememberPosition(lastNonSeparator)
    } else {
        phoneNumberFormatter.inputDigit(lastNonSeparator)
    }
}
