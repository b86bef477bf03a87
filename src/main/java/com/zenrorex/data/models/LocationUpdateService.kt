/*
 * Runs as a started Android service that listens for location fixes from the network and fused
 * providers, keeps the best fix seen so far and writes it to injected storage. Each start stops
 * any earlier listener, seeds the best fix from each provider's last known location and then asks
 * for updates. Every incoming fix is handed to a coroutine on an IO scope, and a mutex makes each
 * comparison and write finish before the next begins. Destroying the service removes the listener
 * and cancels the scope, and a nested helper lets an activity start and stop it.
 */
package com.zenrorex.data.models

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Service::class)
class LocationUpdateService : Hilt_LocationUpdateService() {

    /**
     * Best fix accepted so far; it stays null until the first accepted fix, and updateLocation
     * reads and replaces it only while holding the mutex.
     */
    protected var location: Location? = null
    protected var locationManager: LocationManager? = null
    var locationListener: LocationListener? = null
    /**
     * Window in milliseconds (30 000) within which isBetterLocation falls back to comparing
     * accuracy.
     */
    private val thirtySeconds = 1000 * 30 // 30 seconds
    /**
     * Minimum interval in milliseconds (60 000) passed to the fused-provider update request.
     */
    internal val fineLocationTime = 1000 * 60 // Every 60 sec fine location

    @Inject
    lateinit var locationStorage:DataStoreLocationStorage

    /**
     * SupervisorJob keeps one failed update coroutine from cancelling the others; onDestroy
     * cancels the whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Lets one fix at a time be compared with the current one and stored. */
    private val updateMutex = Mutex()

    private fun locationToString(
        location: Location?,
    ): String {
        return if (location != null) {
            // Example output: " 1.500000,2.250000,10.000000" (latitude, longitude, accuracy), with a
            // dot for decimals whatever the device locale. Null gives an empty string.
            String.format(Locale.US, " %.6f,%.6f,%.6f", location.latitude, location.longitude, location.accuracy)
        } else {
            ""
        }
    }

    /**
     * Two null providers count as the same, while null against a named provider counts as
     * different.
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        return if (provider1 == null) {
            provider2 == null
        } else {
            provider1 == provider2
        }
    }

    /** Determines whether one Location reading is better than the current Location fix  */
    protected fun isBetterLocation(
        location: Location?,
        currentBestLocation: Location?,
    ): Boolean {
        // With no current fix, any reading is accepted, even a null one.
        if (currentBestLocation == null) {
            return true
        }

        // A null new location gives a delta of 0 and an accuracy delta of 0, so it is rejected
        // against an existing fix.
        val timeDelta = if (location != null) location.time - currentBestLocation.time else 0L
        // Example: current fix at time 100 000 and new one at 140 000 gives 40 000 > 30 000, so
        // the new fix wins whatever its accuracy.
        val isSignificantlyNewer = timeDelta > thirtySeconds
        val isSignificantlyOlder = timeDelta < -thirtySeconds
        val isNewer = timeDelta > 0

        if (isSignificantlyNewer) {
            return true
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta =
            if (location != null) (location.accuracy - currentBestLocation.accuracy).toInt() else 0
        // Accuracy is in metres and toInt truncates, so a new 10.4 against a current 10.0 gives 0
        // and counts as equally accurate.
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(location?.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            true
        } else if (isNewer && !isLessAccurate) {
            true
        } else isNewer && !isSignificantlyLessAccurate && isFromSameProvider
    }

    /**
     * Holding the lock over both the comparison and the writes stops two fixes that arrive
     * together from both passing against the same old value.
     */
    protected suspend fun updateLocation(newLocation: Location?) = updateMutex.withLock {
        if (isBetterLocation(newLocation, location)) {
            location = newLocation
            val locationString = locationToString(newLocation)
            locationStorage.setLocation(location)
            locationStorage.updateLocation(locationString)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(
            "LocationUpdateService",
            "LUS(2) LocationUpdate: Starting location service"
        )
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A later start replaces the listener of an earlier one, which stops its updates first.
        locationListener?.let { locationManager!!.removeUpdates(it) }
        // Each fix starts its own coroutine, so fixes are stored in the order they take the mutex.
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                serviceScope.launch {
                    updateLocation(location)
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        // The two providers are tried in separate blocks, so an exception from the network
        // provider is logged and the fused provider is still tried. Main is used because
        // requestLocationUpdates without a Looper argument needs one on the calling thread.
        serviceScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    var location =
                        locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    updateLocation(location)
                    // Zero interval and zero distance ask for network fixes as often as the
                    // provider gives them.
                    if (locationManager != null) locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0L,
                        0f,
                        locationListener!!
                    )
                }
            } catch (ex: Exception) {
                Log.e("LocationUpdateService", "LUS(X1) LocationUpdate:", ex)
            }
            try {
                withContext(Dispatchers.Main) {
                    locationManager ?: return@withContext
                    var location = locationManager!!
                        .getLastKnownLocation(LocationManager.FUSED_PROVIDER)
                    updateLocation(location)
                    // Fused fixes come at most every 60 s and only after at least 500 m of
                    // movement.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.FUSED_PROVIDER,
                        fineLocationTime.toLong(),
                        500f,
                        locationListener!!
                    )
                }
            } catch (ex: Exception) {
                Log.e("LocationUpdateService", "LUS(X2) LocationUpdate:", ex)
            }
        }

        // START_STICKY lets the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // Removing the listener first stops further fixes; cancelling the scope then drops update
        // coroutines still waiting for the mutex.
        if (locationListener != null && locationManager != null) {
            locationManager!!.removeUpdates(locationListener!!)
        }
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @Suppress("unused")
    class ActivityHook(var activity: Activity) {
        private var dialog: AlertDialog? = null


        /**
         * stopService leads to the service's onDestroy, which removes its listener.
         */
        fun onDestroy() {
            if (dialog != null) dialog!!.dismiss()
            activity.stopService(Intent(activity, LocationUpdateService::class.java))
        }

        /**
         * startService can throw IllegalStateException when the app may not start background
         * services; it is logged here rather than passed to the caller.
         */
        fun initLocationService() {
            try {
                startLocationService()
            } catch (e: IllegalStateException) {
                Log.e("LocationUpdateService", "initLocationService: ", e)
            }
        }



        protected fun startLocationService() {
            activity.startService(Intent(activity, LocationUpdateService::class.java))
        }

        companion object {
            fun onCreate(activity: Activity): ActivityHook {
                return ActivityHook(activity)
            }
        }
    }
}
