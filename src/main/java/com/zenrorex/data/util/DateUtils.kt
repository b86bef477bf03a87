package com.zenrorex.data.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads "dd MMMM, yyyy" text and returns it as an ISO-8601 timestamp, or null when parsing fails.
 */
fun String.convertToIso8601Date(): String? {
    // English locale so month names parse whatever the device language is.
    val inputDateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)
    return try {
        // Parse the provided date string
        val date = inputDateFormat.parse(this)

        // Format the date to the desired format
        val outputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // Time is midnight, and the offset comes from the device's default zone.
        outputDateFormat.format(date)
    } catch (e: Exception) {
        println("Invalid date format. Please provide a date in the format 'DD Month, YYYY'.")
        null
    }
}
