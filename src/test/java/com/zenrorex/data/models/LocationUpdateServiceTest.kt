/*
 * Starts LocationUpdateService with a faked last-known fix and checks two places: what reaches its
 * location storage and the location manager's listener list. The fix is stored in a fixed decimal
 * format, a second start swaps the registered listener for a new one, and destroy removes it.
 */
package com.zenrorex.data.models

import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.zenrorex.testing.SignedOutWithServer
import com.zenrorex.testing.awaitBackground
import com.zenrorex.testing.grantRequiredPermissions
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location service as MainActivity starts it: it stores the device's fixes for the request headers. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdateServiceTest {

    @get:Rule
    val server = SignedOutWithServer()

    private val locationManager = ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSystemService(LocationManager::class.java)

    @Test
    fun aFixIsStoredWithDecimalPointsInAnyLocaleAndEachStartReplacesTheListenerUntilDestroyed() {
        val locale = Locale.getDefault()
        // German formatting uses a decimal comma, so a format that followed the locale would write
        // "-15,410000" and break the comma-separated fields.
        Locale.setDefault(Locale.GERMANY)
        try {
            grantRequiredPermissions()
            val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = -15.41; longitude = 28.28; accuracy = 12f; time = System.currentTimeMillis()
            }
            shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
            val service = Robolectric.buildService(LocationUpdateService::class.java).create().startCommand(0, 1)
            val stored = { runBlocking { service.get().locationStorage.getLocation().first() } }
            // The store and the listener registration happen off the test thread, so the test
            // polls for both.
            awaitBackground { stored() != null && shadowOf(locationManager).locationUpdateListeners.isNotEmpty() }
            // Each field has six decimals, leading space included, as the service writes it; 12f
            // accuracy becomes "12.000000".
            assertEquals(" -15.410000,28.280000,12.000000", stored())
            val first = service.get().locationListener
            service.startCommand(0, 2)
            awaitBackground { service.get().locationListener !== first && shadowOf(locationManager).locationUpdateListeners.isNotEmpty() }
            // Exactly one listener remains and it is the new one, so the first was unregistered.
            assertEquals(setOf(service.get().locationListener), shadowOf(locationManager).locationUpdateListeners.toSet())
            service.destroy()
            assertEquals(emptyList<Any>(), shadowOf(locationManager).locationUpdateListeners)
        } finally {
            // The default locale is JVM-wide, so it is restored for the tests that follow.
            Locale.setDefault(locale)
        }
    }
}
