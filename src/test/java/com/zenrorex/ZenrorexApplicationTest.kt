/*
 * Checks that starting the application under Robolectric plants a CrashlyticsTree in Timber.
 */
package com.zenrorex

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ZenrorexApplicationTest {

    @Test
    fun startPlantsTheCrashlyticsTree() {
        val app = ApplicationProvider.getApplicationContext<ZenrorexApplication>()
        assertTrue(app is ZenrorexApplication)
        // Robolectric creates the application and runs its onCreate before the test, so the forest
        // holds whatever startup planted.
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
    }
}
