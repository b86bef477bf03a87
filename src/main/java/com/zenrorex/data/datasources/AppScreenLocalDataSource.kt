package com.zenrorex.data.datasources

import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.tracking.TrackerUtil
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import timber.log.Timber

class AppScreenLocalDataSource @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    val trackerUtil: TrackerUtil
) : DataSourceInterface.Local {

    val tag = "AppScreenLocalDataSource"


    /**
     * Return Flow List<NavRoutes?> representing the current status of this NavRoute list.
     */

    override fun getScreenRoutes(): Flow<AsyncResult<List<NavRoutes>?>> {
        // Re-emits whenever anything in the store changes, including route content keys, not only
        // when "allRoutes" changes.
        return dataStore.data.map {
            // A missing key maps to Empty instead of an error, so a fresh install can tell
            // "nothing saved" from a failure.
            if (!it.contains(stringPreferencesKey("allRoutes"))) {
                return@map AsyncResult.Empty()
            }
            val jsonString = it[stringPreferencesKey("allRoutes")] ?: ""
            // Malformed JSON throws here, inside the flow, and ends it for the collector.
            val json = Json.decodeFromString(ListSerializer(NavRoutes.serializer()), jsonString)
            Log.d(tag, "getScreenRoutes: successfully fetched all routes from local")
            AsyncResult.Success(json)
        }
    }

    /**
     * Return Flow Configuration? representing the current status of Screen matching the [route]
     */
    override fun getRoute(route: String, query: Map<String, String?>): Flow<AsyncResult<Configuration?>> {

        return dataStore.data.map {
            Timber.tag(tag).d("getScreenByRoute: finding route path : $route")
            if (!it.contains(stringPreferencesKey(route))) {
                return@map AsyncResult.Empty()
            }
                // Runs on every emission where the key exists; the repository reads one emission
                // per fetch, so each fetch tracks the route once.
                trackerUtil.trackRoute(route)
                val jsonString = it[stringPreferencesKey(route)] ?: ""
                val json = jsonInstance.decodeFromString(Configuration.serializer(), jsonString)
                AsyncResult.Success(json)
            }
    }

    /**
     * This method saves the list of [screenRoutes] to the local database,
     * then saves the content of each route under its own key.
     * It returns [screenRoutes] without modification.
     */

    override suspend fun saveScreenRoutes(screenRoutes: List<NavRoutes>): List<NavRoutes> {
        // The list is committed in its own edit before any content is written. Collectors can see
        // a route whose getRoute still returns Empty. A failure partway leaves the list saved with
        // some content missing.
        dataStore.edit {
            it[stringPreferencesKey("allRoutes")] = Json.encodeToString(ListSerializer(NavRoutes.serializer()), screenRoutes)
        }
        screenRoutes.forEach {
            saveScreenContent(it.route, it.content)
        }
        return screenRoutes
    }


    /**
     * This method saves the screen [content] to the local store under the key [route].
     */
    override suspend fun saveScreenContent(route: String, content: String) {
        dataStore.edit {
            // Stored raw. getRoute later decodes it as a Configuration.
            it[stringPreferencesKey(route)] = content
        }
    }
}
