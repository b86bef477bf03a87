/*
 * Central data access for the signed-in agent. It bridges Firebase sign-in and sign-out to the
 * analytics tracker, keeps the bearer token and agent uuid in preferences DataStore, pages
 * addresses through LocationPagingSource, and resolves screen Configurations from the local data
 * source with a remote fallback. updateAgentKya ties these together: it builds its endpoint from
 * the agent uuid that getUser stored, submits the form data, and on success loads the next screen
 * through getRoute, so getUser must have succeeded earlier for the endpoint to carry a real uuid.
 */
package com.zenrorex.data.repositories

import android.util.Log
import com.zenrorex.BuildConfig
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenrorex.data.datasources.DataSourceInterface
import com.zenrorex.data.datasources.LocationPagingSource
import com.zenrorex.data.models.AddressItem
import com.zenrorex.data.models.agentKya.AgentKya
import com.zenrorex.data.models.agentKya.Contract
import com.zenrorex.data.models.agentKya.IdentificationDocument
import com.zenrorex.data.models.agentKya.PhysicalLocation
import com.zenrorex.data.network.RestApiInterface
import com.zenrorex.data.tracking.AGENT_UUID
import com.zenrorex.data.tracking.FIELD_AGENT_UUID
import com.zenrorex.data.tracking.ID
import com.zenrorex.data.tracking.PHONE
import com.zenrorex.data.tracking.TrackerInterface
import com.zenrorex.data.tracking.USER_NAME
import com.zenrorex.data.tracking.UUID
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.data.util.PropertyBuilder
import com.zenrorex.data.util.convertToIso8601Date
import com.zenrorex.data.util.safeApiRequest
import com.zenrorex.presentation.renderer.Configuration
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val firebaseAuth: FirebaseAuth,
    internal val restApiInterface: RestApiInterface,
    internal val localDataSource: DataSourceInterface.Local,
    private val remoteDataSource: DataSourceInterface.Remote,
    private val tracker: TrackerInterface
) {

    // Keys for the bearer token and the agent uuid in DataStore
    internal val bearerTokenKey = stringPreferencesKey("bearer_token")
    /**
     * Written by getUser from the server's agentUuid and read back by getUserUuid to build the KYA
     * endpoint.
     */
    internal val agentUuidKey = stringPreferencesKey("agent_uuid")

    /**
     * Starts the Firebase sign-in and returns at once; on success the tracker profile is set from
     * the Firebase user with uuid cleared, and a failure is only logged, so the caller gets no
     * outcome from this call.
     */
    fun signInWithCustomToken(jwt: String) {
        val task = firebaseAuth.signInWithCustomToken(jwt)
        task.addOnSuccessListener { authResult ->
            authResult.user?.let { firebaseUser ->
                tracker.setUserProfile(
                    hashMapOf(
                        ID to firebaseUser.uid,
                        UUID to null,
                        USER_NAME to firebaseUser.displayName,
                        PHONE to firebaseUser.phoneNumber
                    )
                )
            }
        }.addOnFailureListener {
            Log.e("UserRepository", "signInWithCustomToken: ", it)
        }
    }

    /**
     * Ends the Firebase session and blanks the four tracked profile properties and the analytics
     * user id, so later events are not tied to the previous user.
     */
    fun signOut() {
        firebaseAuth.signOut()
        tracker.setUserProfile(
            hashMapOf(
                ID to null,
                UUID to null,
                USER_NAME to null,
                PHONE to null,
            )
        )
        tracker.identify(null)
    }

    // Function to save the bearer token in DataStore
    suspend fun saveBearerToken(bearerToken: String) {
        dataStore.edit { preferences ->
            preferences[bearerTokenKey] = bearerToken
        }
    }

    // Function to retrieve the bearer token from DataStore
    suspend fun getBearerToken(): String? {
        // Reads only the current preferences snapshot; null means no token has been saved yet.
        val preferencesFlow = dataStore.data
        return preferencesFlow.map { preferences ->
            preferences[bearerTokenKey]
        }.first()
    }

    /**
     * Fetches the profile and, only on success, pushes its three uuids to the tracker and stores
     * the agent uuid; error and empty results change nothing.
     */
    suspend fun getUser() {
        val result = safeApiRequest {
            restApiInterface.getUser()
        }
        if (result is AsyncResult.Success) {
            tracker.updateProfile(
                PropertyBuilder.instance
                    .add(UUID, result.data.uuid)
                    .add(AGENT_UUID, result.data.agentUuid)
                    .add(FIELD_AGENT_UUID, result.data.fieldAgentUuid)
                    .build()
            )
            // A null agentUuid is stored as an empty string, so getUserUuid then returns ""
            // instead of null.
            dataStore.edit { usersPreferences ->
                usersPreferences[agentUuidKey] = result.data.agentUuid ?: ""
            }
        }
    }

    suspend fun getUserUuid(): String? {
        val preferencesFlow = dataStore.data
        return preferencesFlow.map { preferences ->
            preferences[agentUuidKey]
        }.first()
    }


    /**
     * Each page load builds a fresh LocationPagingSource on BACKEND_HOST joined with endPoint.
     * maxSize 90 is the smallest Paging accepts here: pageSize plus twice the default prefetch
     * distance, 30 + 2 × 30.
     */
    fun fetchAddress(endPoint: String): Flow<PagingData<AddressItem>> {
        return Pager(
            PagingConfig(
                pageSize = LOCATION_PAGE_SIZE,  // Number of items per page
                enablePlaceholders = false,
                maxSize = 90  // Maximum size of the list (useful for limiting memory usage)
            ),
            pagingSourceFactory = {
                LocationPagingSource(
                    "${BuildConfig.BACKEND_HOST}$endPoint",
                    apiInterface = restApiInterface
                )
            }
        ).flow
    }

    /**
     * Returns a cold flow that, when collected, emits one result: the first value of
     * getRoute(target) after a successful update, the update's own Error, or an Error for an empty
     * response.
     */
    fun updateAgentKya(
        route: String,
        data: Map<String, Any?>,
        target: String
    ): Flow<AsyncResult<Configuration?>> {
        return flow {
            // The last six characters of route are replaced by the stored agent uuid; for example
            // "/kya/abcdef" becomes "/kya/" followed by the uuid.
            val endPoint = route.dropLast(6) + getUserUuid()
            // Each form value is read with a nullable String cast, so a missing key falls back to
            // "", while a value of another type makes the cast throw inside the flow.
            val dob = data["dateOfBirth"] as String? ?: ""
            // The id number and the step-two and step-three images feed both the top-level fields
            // and the single IdentificationDocument. Dates go into the document in ISO 8601 form,
            // or "" when conversion yields null, and step is fixed at 8.
            val requestBody = AgentKya(
                contract = Contract((data["signature"] as String? ?: ""), ""),
                birthday = dob,
                emailAddress = data["nextOfKinEmail"] as String? ?: "",
                gender = data["gender"] as String? ?: "",
                location = "${data["province"]}/${data["district"]}/${data["village"]}",
                identificationDocuments = listOf(
                    IdentificationDocument(
                        backPhotoUrl = data["kya_step_three_image"] as String? ?: "",
                        birthday = dob.convertToIso8601Date() ?: "",
                        expiryDate = (data["idExpiryDate"] as String? ?: "").convertToIso8601Date() ?: "",
                        frontPhotoUrl = data["kya_step_two_image"] as String? ?: "",
                        gender = data["gender"] as String? ?: "",
                        idNumber = data["idNumber"] as String? ?: "",
                        location = "${data["province"]}/${data["district"]}/${data["village"]}",
                        name = data["fullName"] as String? ?: "",
                        type = data["id_type_radio"] as String? ?: "",
                    )
                ),
                physicalLocation = PhysicalLocation(
                    id = data["village_id_key"] as Int? ?: 0,
                ),
                nationalId = data["idNumber"] as String? ?: "",
                profilePhotoUrl = data["kya_agent_profile_photo_image"] as String? ?: "",
                nationalIdBackPhotoUrl = data["kya_step_three_image"] as String? ?: "",
                nationalIdFrontPhotoUrl = data["kya_step_two_image"] as String? ?: "",
                nationality = data["nationality"] as String? ?: "",
                nextOfKinFullName = data["nextOfKinFullName"] as String? ?: "",
                nextOfKinPhoneNumber = data["nextOfKinPhoneNumber"] as String? ?: "",
                nextOfKinRelationship = data["nextOfKinRelationship"] as String? ?: "",
                step = 8,
            )
            val result = safeApiRequest {
                restApiInterface.updateAgentKya(
                    url = endPoint,
                    request = requestBody
                )
            }
            // Empty becomes an Error, so the collector always receives either a screen or an
            // error.
            val res = when (result) {
                is AsyncResult.Success -> {
                    getRoute(target, mapOf()).first()
                }

                is AsyncResult.Error -> {
                    result
                }

                is AsyncResult.Empty -> AsyncResult.Error("Empty response")
            }
            emit(res)
        }
    }

    // Function to retrieve cached data or fallback to remote API
    fun getRoute(route: String, query: Map<String, String?>): Flow<AsyncResult<Configuration?>> {
        // catch only sees failures of the local flow. Remote results are then emitted, and each
        // Success is cached under route alone, so the query is not part of the cache key.
        return localDataSource.getRoute(route, query)
            .catch {
                // Fallback to remote API if local access fails
                emitAll(
                    getRemoteRoute(route, query).onEach { result ->
                        if (result is AsyncResult.Success) {
                            // Cache the data locally
                            localDataSource.saveScreenContent(
                                route,
                                Json.encodeToString(result.data)
                            )
                        }
                    }
                )
            }
    }

    private fun getRemoteRoute(
        route: String,
        query: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        return remoteDataSource.getRoute(route, query)
    }

}

/**
 * Page size for address paging; fetchAddress keeps at most three such pages, 90 items.
 */
const val LOCATION_PAGE_SIZE: Int = 30
