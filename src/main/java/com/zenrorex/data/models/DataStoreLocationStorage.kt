/*
 * Saves a location string in DataStore preferences with the time it was saved, and reads it back
 * as a flow that yields the string only while it is fresh. updateLocation writes
 * "<date>::<location>", and getLocation splits that value, parses the date and emits null for
 * entries that are missing, unparsable or stale. A Location object is kept separately in memory
 * through setLocation and getLocationCoordinates, and it is never persisted.
 */
package com.zenrorex.data.models

import android.icu.text.SimpleDateFormat
import android.location.Location
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DataStoreLocationStorage @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : LocationStorageInterface {
    /**
     * Both updateLocation and getLocation use this one key.
     */
    val lastLocationKey = stringPreferencesKey("ZENROREX_LOCATION")

    // Emits the stored location, or null when it is missing, malformed or older than 10 minutes.
    override fun getLocation(): Flow<String?> = flow {
        // Each new preferences snapshot runs the map block, which emits straight into the outer
        // flow, so every later update emits again.
        dataStore.data
            .map { preferences ->
                if (!preferences.contains(lastLocationKey)) {
                    emit(null)
                    return@map
                }

                val lastData = preferences[lastLocationKey]!!

                // Stored as "<Date.toString()>::<location>"
                if ("::" !in lastData) {
                    emit(null)
                    return@map
                }
                // The value splits at the first "::", so "A::B::C" gives the date "A" and the
                // location "B::C".
                val dateIndex = lastData.indexOf("::")
                val dateRaw = lastData.substring(0, dateIndex)
                val data = lastData.substring(dateIndex + 2)
                try {
                    val date = SimpleDateFormat(
                        "EEE MMM dd HH:mm:ss zzz yyyy",
                        Locale.ENGLISH
                    ).parse(dateRaw)
                    val currentDate = Date()
                    // The conversion truncates, so an age of 10 minutes 59 seconds counts as 10
                    // and stays fresh. A date in the future gives a negative age and is also
                    // accepted.
                    if (TimeUnit.MINUTES.convert(
                            currentDate.time - date!!.time,
                            TimeUnit.MILLISECONDS
                        ) > 10
                    ) {
                        emit(null)
                        return@map
                    }
                    emit(data)
                } catch (e: ParseException) {
                    // A date that fails to parse reads as no location.
                    Log.e("DataStoreLocationStorage (1)", "getLocation: ", e)
                    emit(null)
                } catch (e: NullPointerException) {
                    Log.e("DataStoreLocationStorage (2)", "getLocation: ", e)
                    emit(null)
                }
            }.collect {}
    }

    override suspend fun updateLocation(location: String) {
        Log.d("DataStoreLocationStorage", "updateLocation: $location")
        dataStore.edit { storedData ->
            storedData[lastLocationKey] = "${Date()}::$location"
        }
    }

    /**
     * This value lives only in this instance and is not written to DataStore.
     */
    private var location: Location? = null

    override fun getLocationCoordinates(): Location? {
        return location
    }

    override fun setLocation(location: Location?) {
        this.location = location
    }

}
