package com.zenrorex

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

import timber.log.Timber

/**
 * Application class for Zenrorex.
 */
@HiltAndroidApp(Application::class)
class ZenrorexApplication : Hilt_ZenrorexApplication() {

    override fun onCreate() {
        super.onCreate()
        initTimber()
    }

    /**
     * Initializes Timber with a Crashlytics tree.
     */
    private fun initTimber() {
        // This is the only planted tree, so lower-priority logs are dropped everywhere.
        Timber.plant(CrashlyticsTree())
    }
}
