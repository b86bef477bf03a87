/*
 * User-facing message texts for failed requests, such as those safeApiRequest puts in Error
 * results; internal keeps them inside this module.
 */
package com.zenrorex.data.util

internal const val UNAUTHORIZED = "Invalid code or phone number."

internal const val GENERAL_SERVER_ERROR = "Oops! Something went wrong. Try again later"

internal const val NO_NETWORK = "Poor Connection. Check your internet connection and try again."

internal const val RESOURCE_NOT_FOUND = "Resource not found"

@Suppress("unused")
internal const val TIME_OUT = "Oops! Request Timed out"
