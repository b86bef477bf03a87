/*
 * Serves server-driven screen configurations and submits form data. Screen routes come from the
 * remote source and are cached locally. A screen is read from the local store first, and on a miss
 * it is loaded remotely and cached as JSON. Phone number and ID type are session state captured
 * from earlier submissions: "/request-otp" must be submitted before "/verify-otp" so the phone is
 * set, and the ID type decides where "/kya/step/03" leads. Swap, append and prepend fetch a
 * configuration and splice it into an existing component tree by id, rebuilding each level through
 * copy.
 */
package com.zenrorex.data.repositories

import com.zenrorex.data.datasources.DataSourceInterface
import com.zenrorex.data.models.AddressItem
import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.network.RestApiInterface
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.data.util.UNAUTHORIZED
import com.zenrorex.presentation.GO_TO_PERMISSION_PAGE
import com.zenrorex.presentation.renderer.ColumnConfiguration
import com.zenrorex.presentation.renderer.Configuration
import com.zenrorex.presentation.renderer.GridConfiguration
import com.zenrorex.presentation.renderer.RowConfiguration
import com.zenrorex.presentation.renderer.ScreenConfiguration
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AppScreenRepository @Inject constructor(
    private val localDataSource: DataSourceInterface.Local,
    private val remoteDataSource: DataSourceInterface.Remote,
    private val restApi: RestApiInterface,
    private val userRepository: UserRepository,
) {

    /**
     * Null until a "/request-otp" submission sets it; getPhoneValue turns null into an empty
     * string, so an OTP check without a prior request sends an empty phone number.
     */
    private val _phone = MutableStateFlow<String?>(null)
    val phone: StateFlow<String?> = _phone
    fun setPhone(value: String?) { _phone.value = value }
    fun getPhoneValue(): String = _phone.value.orEmpty()

    private val _idType = MutableStateFlow<String?>(null)
    val idType: StateFlow<String?> = _idType
    fun setIdType(value: String?) { _idType.value = value }
    /**
     * Falls back to the NRC code while no ID type has been chosen, the same default that
     * parseIdType uses for unknown labels.
     */
    fun getIdTypeValue(): String = _idType.value ?: "NRC_NATIONAL_REGISTRATION_CARD"

    suspend fun getScreenRoutes(): Flow<AsyncResult<List<NavRoutes>?>> {
        return getScreenRoutesRemoteOnly()
    }

    /**
     * Each Success result also replaces the locally stored routes, with null data saved as an
     * empty list; Error and other results are passed on without touching the store.
     */
    suspend fun getScreenRoutesRemoteOnly(): Flow<AsyncResult<List<NavRoutes>?>> {
        return remoteDataSource.getScreenRoutes().map { result ->
            if (result is AsyncResult.Success) {
                localDataSource.saveScreenRoutes(result.data.orEmpty())
            }
            result
        }
    }

    fun getRoute(requestedRoute: String, query: Map<String, String?>): Flow<AsyncResult<Configuration?>> {
        // The rewritten route is also the cache key. For example, with no ID type set,
        // "/kya/step/03" becomes
        // "/sdui/kya/id-selection-page/back/NRC_NATIONAL_REGISTRATION_CARD".
        val route = when (requestedRoute) {
            "/kya/step/03" -> "/sdui/kya/id-selection-page/back/${getIdTypeValue()}"
            else -> requestedRoute
        }
        // Only the store's current value is read, once per fetch, so a later store write does not
        // deliver this route's screen again.
        return localDataSource.getRoute(route, query).take(1).map { result ->
            // Nothing cached locally: load the route remotely and cache it
            if (result is AsyncResult.Empty) {
                // first() returns only the first value the remote flow emits and cancels the rest,
                // and that value is cached only if it is a Success; an empty remote flow makes
                // first() throw NoSuchElementException.
                getRemoteRoute(route, query).onEach {
                    if (it is AsyncResult.Success) {
                        // The configuration is stored serialized, keyed by the rewritten route, so
                        // the next getRoute for it is served locally.
                        localDataSource.saveScreenContent(route, Json.encodeToString(it.data))
                    }
                }.first()
            } else {
                result
            }
        }
    }

    /**
     * The first page of the options that [endpoint] lists (an address endpoint of the backend).
     */
    fun fetchOptions(endpoint: String): Flow<List<AddressItem>> = flow {
        // Cold flow: every collection makes a new request. The range argument asks for page 1 with
        // LOCATION_PAGE_SIZE entries.
        emit(restApi.fetchAddress(endpoint, "1:$LOCATION_PAGE_SIZE"))
    }

    /**
     * Skips the local store entirely, so append and prepend always fetch fresh content while swap
     * goes through the cache.
     */
    private fun getRemoteRoute(
        route: String,
        arguments: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        return remoteDataSource.getRoute(route, arguments)
    }

    suspend fun submitData(
        endpoint: String,
        data: Map<String, Any?>,
        target: String,
        arguments: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        // These captures run before routing. A missing key is stored as the text "null", because
        // toString on a null Any? yields it.
        if(endpoint == "/request-otp") setPhone(data["phoneNumber"].toString())
        if(endpoint == "/sdui/kya/id-redirect") setIdType(parseIdType(data["id_type_radio"].toString()))

        // The form's own phone field is not used here; the phone saved from "/request-otp" is
        // paired with the submitted code.
        if(endpoint == "/verify-otp") return verifyOtp(mapOf("phoneNumber" to getPhoneValue(),"code" to data["code"].toString()))
        if (endpoint != "/api/agents/{uuid}") {
            // All values are stringified before sending, so null values travel as "null".
            return remoteDataSource.submitData(endpoint, data.mapValues { it.value.toString() }, arguments)
        }
        // The user is loaded before the agent update, and the value it returns is not used.
        userRepository.getUser()
        return userRepository.updateAgentKya(endpoint, data, target)

    }

    fun swapComponentInConfiguration(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        return getRoute(url, arguments).map {
            if (it is AsyncResult.Success) {
                // A Success whose data is null passes through unchanged rather than swapping
                // anything.
                it.data?.let { data -> AsyncResult.Success(swap(configuration, targetId, data)) } ?: it
            } else {
                it
            }
        }
    }

    private fun swap(
        configuration: Configuration,
        targetId: String,
        newConfiguration: Configuration
    ): Configuration {
        // The id check runs before the type check, so the root itself can be replaced. A replaced
        // subtree is not searched further, but each matching node in a separate branch is
        // replaced. Only Screen, Column, Row and Grid are descended into; other types, and their
        // children, come back unchanged.
        if (configuration.id == targetId)
            return newConfiguration
        return when (configuration) {
            is ScreenConfiguration -> configuration.copy(
                value = swap(
                    configuration.value,
                    targetId,
                    newConfiguration
                )
            )
            is ColumnConfiguration -> configuration.copy(value =
            configuration.value.map {
                swap(it, targetId, newConfiguration)
            }
            )
            is RowConfiguration -> configuration.copy(value =
            configuration.value.map {
                swap(it, targetId, newConfiguration)
            }
            )
            is GridConfiguration -> configuration.copy(value =
            configuration.value.map {
                swap(it, targetId, newConfiguration)
            }
            )
            else -> configuration
        }
    }

    fun appendToComponentList(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        return getRemoteRoute(url, arguments).map {
            if (it is AsyncResult.Success) {
                it.data?.let { data -> AsyncResult.Success(append(configuration, targetId, data)) } ?: it
            } else {
                it
            }
        }
    }

    private fun append(
        configuration: Configuration,
        targetId: String,
        newConfiguration: Configuration
    ): Configuration {
        // Unlike swap, only a Column, Row or Grid whose id matches receives the new child; a
        // matching Screen or leaf is ignored. A matching container is not searched further, and
        // every matching container elsewhere in the tree gets its own copy.
        return when (configuration) {
            is ScreenConfiguration -> configuration.copy(
                value = append(
                    configuration.value,
                    targetId,
                    newConfiguration
                )
            )
            is ColumnConfiguration -> {
                if (configuration.id == targetId)
                    // The new child goes last, for example children [a, b] become [a, b, new].
                    configuration.copy(value = configuration.value + newConfiguration)
                else
                    configuration.copy(
                        value = configuration.value.map {
                            append(it, targetId, newConfiguration)
                        }
                    )
            }
            is RowConfiguration -> {
                if (configuration.id == targetId)
                    configuration.copy(value = configuration.value + newConfiguration)
                else
                    configuration.copy(
                        value = configuration.value.map {
                            append(it, targetId, newConfiguration)
                        }
                    )
            }
            is GridConfiguration -> {
                if (configuration.id == targetId)
                    configuration.copy(value = configuration.value + newConfiguration)
                else
                    configuration.copy(
                        value = configuration.value.map {
                            append(it, targetId, newConfiguration)
                        }
                    )
            }
            else -> configuration
        }
    }

    fun prependToComponentList(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>> {
        // Each Success result from the remote flow re-splices into the same original
        // configuration, not into the previous emission's result.
        return getRemoteRoute(url, arguments).map {
            if (it is AsyncResult.Success) {
                it.data?.let { data -> AsyncResult.Success(prepend(configuration, targetId, data)) } ?: it
            } else {
                it
            }
        }
    }

    private fun prepend(
        configuration: Configuration,
        targetId: String,
        newConfiguration: Configuration
    ): Configuration {
        return when (configuration) {
            is ScreenConfiguration -> configuration.copy(
                value = prepend(
                    configuration.value,
                    targetId,
                    newConfiguration
                )
            )
            is ColumnConfiguration -> {
                if (configuration.id == targetId)
                    // The new child goes first, for example children [a, b] become [new, a, b].
                    configuration.copy(value = listOf(newConfiguration) + configuration.value)
                else
                    configuration.copy(
                        value = configuration.value.map {
                            prepend(it, targetId, newConfiguration)
                        }
                    )
            }
            is RowConfiguration -> {
                if (configuration.id == targetId) {
                    configuration.copy(value = listOf(newConfiguration) + configuration.value)
                } else
                    configuration.copy(
                        value = configuration.value.map {
                            prepend(it, targetId, newConfiguration)
                        }
                    )
            }
            is GridConfiguration -> {
                if (configuration.id == targetId)
                    configuration.copy(value = listOf(newConfiguration) + configuration.value)
                else
                    configuration.copy(
                        value = configuration.value.map {
                            prepend(it, targetId, newConfiguration)
                        }
                    )
            }
            else -> configuration
        }
    }

    /**
     * Control flow: a non-2xx response becomes an UNAUTHORIZED error, a missing body or token
     * becomes an error, and otherwise the token is used and the permission-page flow is forwarded.
     * Any exception thrown in these steps, including while forwarding that flow, is emitted as an
     * Error carrying its message.
     */
    private suspend fun verifyOtp(data: Map<String, String>): Flow<AsyncResult<Configuration?>> {
        return flow{
           try {
               val response = restApi.verifyOtp(data)
               if (!response.isSuccessful) {
                   emit(AsyncResult.Error(UNAUTHORIZED))
                   return@flow
               }
               val token = response.body()?.token ?: run {
                   emit(AsyncResult.Error("Id token is null"))
                   return@flow
               }
               // Sign-in and bearer-token storage both finish before the permission page is
               // requested.
               userRepository.signInWithCustomToken(token)
               userRepository.saveBearerToken(token)

               emitAll(remoteDataSource.getRoute(GO_TO_PERMISSION_PAGE, emptyMap()))
           }catch (e: Exception){
               emit(
                   AsyncResult.Error(
                       e.message ?: "Something went wrong"
                   )
               )
           }
        }
    }

    /**
     * Maps the radio button's display label to its ID-type code. Any other label, including the
     * text "null" from a missing field, falls back to the NRC code.
     */
    private fun parseIdType(idType: String): String {
        return when(idType) {
            "Zambian Driver License" -> "ZAMBIAN_DRIVER_LICENSE"
            "NRC: National Registration Card" -> "NRC_NATIONAL_REGISTRATION_CARD"
            "Commonwealth NRC (blue)" -> "COMMONWEALTH_NRC_BLUE"
            "Zambian Passport" -> "ZAMBIAN_PASSPORT"
            "Passport" -> "PASSPORT"
            "Other foreigner NRC (pink)" -> "OTHER_FOREIGNER_NRC_PINK"
            else -> "NRC_NATIONAL_REGISTRATION_CARD"
        }
    }

}
