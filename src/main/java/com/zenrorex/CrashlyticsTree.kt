package com.zenrorex

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

/**
 * Timber tree to send logs to Firebase Crashlytics.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Set log priority
        crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)

        // Set tag
        if (tag != null) {
            crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag)
        }

        // Log the message
        crashlytics.log(message)

        // If there is an exception, record it
        if (t != null) {
            // Sent as a non-fatal report, with the logged messages attached.
            crashlytics.recordException(t)
        }
    }

    /**
     * Timber checks this before calling log, so log only receives WARN, ERROR and ASSERT.
     */
    override fun isLoggable(
        tag: String?,
        priority: Int
    ): Boolean {
        // Only log WARN, ERROR & ASSERT priorities
        return when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO -> false
            else -> true
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
    }
}
