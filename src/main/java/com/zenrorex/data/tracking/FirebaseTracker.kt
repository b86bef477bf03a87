/*
 * Sends analytics to Firebase Analytics. Before logging each event, track waits on a short-lived
 * coroutine for the current stored location. It then adds the app reference, that location and the
 * environment to the event's properties and copies each property into a Bundle as a string. The
 * profile methods map user properties onto Firebase user properties, identify sets the user id,
 * and flush has no work here.
 */
package com.zenrorex.data.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrorex.data.models.DataStoreLocationStorage
import com.zenrorex.data.models.PointEntity
import com.zenrorex.data.util.PropertyBuilder
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FirebaseTracker @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val locationStorage: DataStoreLocationStorage
) : TrackerInterface {

    /**
     * Runs the location collectors on the IO dispatcher; the SupervisorJob keeps one failed
     * collector from cancelling the scope for later calls.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun track(event: Event, properties: JSONObject?) {
        // The given properties, or new ones built here when none are given.
        var eventProperties = properties
        try {
            var commaSeparatedLocation: String? = null
            val deferredResult = CompletableDeferred<Unit>()

            val collector = serviceScope.launch {
                locationStorage.getLocation().collect { loc ->
                    commaSeparatedLocation =
                        PointEntity().fromCommaSeparated(loc)?.asCommaSeparated()
                    // The first collected value completes the deferred, and the collector is then
                    // cancelled.
                    deferredResult.complete(Unit)
                }
            }
            // Blocks the calling thread until the first location arrives, then cancels the
            // collector, so each track call reads one value and leaves no collection running.
            runBlocking {
                deferredResult.await() // Wait for the first location to be collected
                collector.cancelAndJoin()
            }
            // A given JSONObject is changed in place. If no location was parsed, put with a null
            // value removes the location key in org.json, so the event then carries no location.
            eventProperties = properties?.apply {
                put(APP_REF, "re-write")
                    .put(LOCATION, commaSeparatedLocation)
                    .put(ENVIRONMENT, "release")
            } ?: run {
                PropertyBuilder.instance
                    .add(APP_REF, "re-write")
                    .add(LOCATION, commaSeparatedLocation)
                    .add(ENVIRONMENT, "release")
                    .build()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        val iter = eventProperties!!.keys()
        val bundle = Bundle()

        while (iter.hasNext()) {
            val item = iter.next()
            try {
                // Every value goes into the Bundle as a string; a key whose getString throws is
                // skipped and the rest are still sent.
                bundle.putString(item, eventProperties.getString(item))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        firebaseAnalytics.logEvent(event.name, bundle)
    }

    override fun identify(id: String?) {
        firebaseAnalytics.setUserId(id)
    }

    override fun updateProfile(profile: JSONObject?) {
        profile?.let {
            it.keys().forEach { property ->
                try {
                    firebaseAnalytics.setUserProperty(property, it.getString(property))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only user_name, user_id, uuid and phone are forwarded; an absent or null entry sets that
     * property to null, which clears it in Firebase Analytics.
     */
    override fun setUserProfile(profile: HashMap<String, String?>) {
        val properties =  mapOf(USER_NAME to profile[USER_NAME],
            ID to profile[ID],
            UUID to profile[UUID],
            PHONE to profile[PHONE]
        )

        properties.forEach {
            firebaseAnalytics.setUserProperty(it.key, it.value)
        }
    }

    override fun flush() {}
}
