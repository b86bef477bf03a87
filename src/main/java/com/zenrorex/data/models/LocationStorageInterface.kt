/*
 * Declares location storage that exposes the location string as a Flow and updates it with a
 * suspending call, while a Location object is set and read synchronously.
 */
package com.zenrorex.data.models

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface LocationStorageInterface {
    fun getLocation(): Flow<String?>
    fun setLocation(location: Location?)
    suspend fun updateLocation(location: String)
    fun getLocationCoordinates(): Location?
}
