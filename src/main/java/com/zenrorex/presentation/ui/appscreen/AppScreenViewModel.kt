/*
 * Holds the state of a server-driven screen and turns user actions into repository calls whose
 * results become screen states. Each action launches a coroutine in viewModelScope, collects the
 * repository's AsyncResult flow, maps it to an AppScreenUiState and writes it to _screenState,
 * which the UI reads through screenState. Form values live in stateMap and rawValueMap until a
 * submit clears them, address lists live in three paged flows, and component visibility lives in
 * visibilityMap keyed by target id. fetchedScreens records routes already loaded so a caller can
 * skip refetching on launch, and errors reach errorMessage through setError.
 */
package com.zenrorex.presentation.ui.appscreen

import android.Manifest
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zenrorex.data.models.AddressItem
import com.zenrorex.data.repositories.AppScreenRepository
import com.zenrorex.data.repositories.FileUploadRepository
import com.zenrorex.data.repositories.UserRepository
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import com.zenrorex.presentation.renderer.state.FormState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AppScreenViewModel @Inject constructor(
    private val appScreenRepository: AppScreenRepository,
    internal val userRepository: UserRepository,
    private val fileUploadRepository: FileUploadRepository
) : ViewModel() {

    /**
     * Current form values keyed by component key. The one-argument updateStateMap replaces the
     * whole map, fetchOptions adds one entry, and uploadImage reads a picture Uri from it.
     */
    private val _stateMap = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val stateMap: StateFlow<Map<String, Any?>> get() = _stateMap.asStateFlow()
    /**
     * Raw values kept alongside stateMap. Only the two-argument updateStateMap and
     * clearSubmitStateMap write it.
     */
    private val _rawValueMap = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val rawValueMap: StateFlow<Map<String, Any?>> get() = _rawValueMap.asStateFlow()
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> get() = _errorMessage.asStateFlow()

    /**
     * Result of the last image upload. It stays Success until resetImageUploadState sets it back
     * to Initial.
     */
    private val uploadState =
        MutableStateFlow<ImageUploadUiState>(ImageUploadUiState.Initial)

    private val _visibilityMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * Shared with WhileSubscribed(5000): it follows _visibilityMap while the UI collects, stops
     * five seconds after the last collector leaves, and keeps its last value meanwhile.
     */
    val visibilityMap: StateFlow<Map<String, Boolean>> = _visibilityMap
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyMap()
        )

    internal val _provinces = MutableStateFlow<PagingData<AddressItem>>(PagingData.empty())

    internal val _districts = MutableStateFlow<PagingData<AddressItem>>(PagingData.empty())

    internal val _towns = MutableStateFlow<PagingData<AddressItem>>(PagingData.empty())

    /**
     * The one source of screen states, written by every action below. The UI should read
     * screenState, which mirrors it on the same WhileSubscribed(5000) terms.
     */
    internal val _screenState = MutableStateFlow<AppScreenUiState>(AppScreenUiState.Loading)
    val screenState: StateFlow<AppScreenUiState> = _screenState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = AppScreenUiState.Loading
        )

    val imageUploadUiState: StateFlow<ImageUploadUiState> get() = uploadState.asStateFlow()

    var formState: FormState? = null

    val provinces: StateFlow<PagingData<AddressItem>> get() = _provinces.asStateFlow()

    val districts: StateFlow<PagingData<AddressItem>> get() = _districts.asStateFlow()

    val towns: StateFlow<PagingData<AddressItem>> get() = _towns.asStateFlow()

    /** Written on IO threads and read on the main thread, so every access is synchronised. */
    internal val fetchedScreens: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Null until updateBackNavRoute first runs. After that it holds either a route or an empty
     * string.
     */
    var backNavRoute: String? = null

    /**
     * The write runs on viewModelScope's main dispatcher, so callers on IO threads such as
     * fetchScreenData may use it. Calling it with no argument clears the message.
     */
    fun setError(errorMessage: String? = null) {
        viewModelScope.launch {
            _errorMessage.value = errorMessage
        }
    }

    /**
     * Stays true until a fetch for the route has returned screen data, so a failed or empty fetch
     * leaves it true. Repeated fetches can add the same route twice without changing the answer.
     */
    fun screenNotFetchedOnLaunch(route: String): Boolean {
        return !fetchedScreens.contains(route)
    }

    fun fetchScreenData(route: String, query: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Success without data, Empty and Error all re-emit the current state, so a failed
            // fetch leaves the previous screen on display; only a screen fetched for this route
            // marks it as loaded.
            appScreenRepository.getRoute(route, query)
                .map { result ->
                    when (result) {
                        is AsyncResult.Success ->
                            result.data?.let { fetchedScreens.add(route); AppScreenUiState.Success(it) } ?: _screenState.value

                        is AsyncResult.Empty -> _screenState.value

                        is AsyncResult.Error -> {
                            setError(result.message)
                            // Re-emitting the current value is a no-op for a StateFlow, so nothing
                            // redraws.
                            _screenState.value
                        }
                    }
                }
                .catch {
                    // An exception ends collection without a new state. The screen keeps whatever
                    // it showed, and only the log records the failure.
                    Log.e("AppScreenViewModel", "Failed to fetch screen data", it)
                }
                .collect { state ->
                    _screenState.value = state
                }
        }
    }

    fun submitData(
        screenData: Configuration,
        data: Map<String, Any?>,
        endpoint: String,
        target: String,
        arguments: Map<String, String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the request so the UI shows progress over the same configuration while it
            // waits.
            _screenState.emit(AppScreenUiState.SubmittingData(screenData))
            // A successful submit shows the configuration the server returned and clears the
            // collected form values; errors keep the submitted screen behind the message.
            SubmitDataMappedFlow(appScreenRepository.submitData(endpoint, data, target, arguments), this@AppScreenViewModel, screenData)
                .catch { SubmitDataErrorHandler(screenData)(this, it) }
                .collect(SubmitDataStateCollector(this@AppScreenViewModel))
        }
    }

    fun swapComponent(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String>
    ) {
        viewModelScope.launch {
            // Loading replaces the screen while the swap runs. Every outcome below, a thrown
            // exception included, replaces it again, so the screen does not stay on Loading.
            _screenState.value = AppScreenUiState.Loading
            // A Success without data falls back to the configuration passed in, just like Empty;
            // for example, Success(null) shows that configuration unchanged.
            appScreenRepository.swapComponentInConfiguration(
                configuration,
                targetId,
                url,
                arguments
            ).map { result ->
                when (result) {
                    is AsyncResult.Success -> AppScreenUiState.Success(result.data ?: configuration)
                    is AsyncResult.Empty -> AppScreenUiState.Success(configuration)
                    is AsyncResult.Error -> AppScreenUiState.ErrorWithConfigurations(
                        result.message,
                        configuration
                    )
                }
            }.catch {
                // An exception shows the unchanged configuration with no message, unlike an Error
                // result, which carries one.
                emit(AppScreenUiState.Success(configuration))
            }.collect { _screenState.value = it }
        }
    }

    fun appendToList(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String>
    ) {
        viewModelScope.launch {
            // Unlike swapComponent, this sets no Loading state, so the current screen stays until
            // the result arrives. Outcomes map exactly as in swapComponent.
            appScreenRepository.appendToComponentList(configuration, targetId, url, arguments)
                .map { result ->
                    when (result) {
                        is AsyncResult.Success -> AppScreenUiState.Success(result.data ?: configuration)
                        is AsyncResult.Empty -> AppScreenUiState.Success(configuration)
                        is AsyncResult.Error -> AppScreenUiState.ErrorWithConfigurations(
                            result.message,
                            configuration
                        )
                    }
                }.catch {
                    emit(AppScreenUiState.Success(configuration))
                }.collect { _screenState.value = it }
        }
    }

    fun prependToList(
        configuration: Configuration,
        targetId: String,
        url: String,
        arguments: Map<String, String>
    ) {
        viewModelScope.launch {
            // Same mapping and fallbacks as appendToList; only the repository call differs.
            appScreenRepository.prependToComponentList(configuration, targetId, url, arguments)
                .map { result ->
                    when (result) {
                        is AsyncResult.Success -> AppScreenUiState.Success(result.data ?: configuration)
                        is AsyncResult.Empty -> AppScreenUiState.Success(configuration)
                        is AsyncResult.Error -> AppScreenUiState.ErrorWithConfigurations(
                            result.message,
                            configuration
                        )
                    }
                }.catch {
                    emit(AppScreenUiState.Success(configuration))
                }.collect { _screenState.value = it }
        }
    }

    fun updateStateMap(newState: Map<String, Any?>) {
        viewModelScope.launch {
            _stateMap.value = newState
        }
    }

    /**
     * Sets both maps in one launched coroutine. The one-argument overload leaves rawValueMap as it
     * was.
     */
    fun updateStateMap(newState: Map<String, Any?>, newRawValues: Map<String, Any?>) {
        viewModelScope.launch {
            _stateMap.value = newState
            _rawValueMap.value = newRawValues
        }
    }

    /**
     * Empties both form maps. Options that fetchOptions stored in stateMap are lost too.
     */
    fun clearSubmitStateMap() {
        viewModelScope.launch {
            _stateMap.value = emptyMap()
            _rawValueMap.value = emptyMap()
        }
    }

    fun updateBackNavRoute(route: String?) {
        viewModelScope.launch {
            // A null route is stored as an empty string.
            this@AppScreenViewModel.backNavRoute = route ?: ""
        }
    }

    fun updateVisibility(targetId: String, visible: Boolean) {
        viewModelScope.launch {
            // A fresh copy is emitted because a StateFlow only emits when the new map differs by
            // equals. For example, {a=true} followed by updateVisibility("b", false) gives
            // {a=true, b=false}, while repeating that same call emits nothing.
            val updated = _visibilityMap.value.toMutableMap()
            updated[targetId] = visible
            _visibilityMap.emit(updated)

        }
    }

    fun systemCall(systemIntent: Any, src: String, target: String) {
        viewModelScope.launch {
            Log.d("AppScreenViewModel", "systemCall: $systemIntent from $src to $target")
            // Logs the call, then passes it on with target first, followed by the intent and the
            // source.
            launchSystemCall(target, systemIntent, src)
        }
    }

    /**
     * The value under key must be a Uri or null; any other type makes the cast throw before
     * anything is launched. The state switches to SubmittingData on the calling thread so progress
     * shows at once, and the upload then runs on IO.
     */
    fun uploadImage(key: String, context: Context, screenData: Configuration) {
        // With no picture under key there is nothing to upload, and the screen stays as it was.
        val imageUri = _stateMap.value[key] as Uri? ?: return
        _screenState.value = AppScreenUiState.SubmittingData(screenData)
        viewModelScope.launch(Dispatchers.IO) {
            _screenState.value = AppScreenUiState.SubmittingData(screenData)
            when (val response =
                fileUploadRepository.uploadImage(context, imageUri)) {
                is AsyncResult.Success -> {
                    _screenState.value = AppScreenUiState.Success(screenData)
                    // The result carries the key so the UI can tell which field it belongs to. A
                    // missing url becomes an empty string.
                    uploadState.value = ImageUploadUiState.Success(
                        key,
                        response.data?.url.orEmpty()
                    )
                }

                // No answer to show: the screen is usable again as it was.
                is AsyncResult.Empty -> _screenState.value = AppScreenUiState.Success(screenData)

                is AsyncResult.Error -> {
                    // An error keeps screenData on display with the message. uploadState is left
                    // unchanged.
                    _screenState.value = AppScreenUiState.ErrorWithConfigurations(
                        response.message,
                        screenData
                    )
                }
            }
        }
    }

    fun resetImageUploadState() {
        // Returns the upload state to Initial. Until then, any new collector still reads the last
        // Success.
        uploadState.value = ImageUploadUiState.Initial
    }

    fun fetchOptions(endpoint: String, screenData: Configuration, target: String) {
        // Runs on IO. Each emission from the repository replaces the entry under target, and
        // update applies the change atomically, so option loads for different targets running at
        // once do not drop each other's entries.
        viewModelScope.launch(Dispatchers.IO) {
            // The address targets fill their paged lists instead (their keys hold the selection)
            if (target in listOf("province", "district", "village")) fetchOptions(target, endpoint) else
            // Options loaded from the endpoint are stored under the target key
            appScreenRepository.fetchOptions(endpoint).collect { options ->
                _stateMap.update { it + (target to options) }
            }
        }
    }

    /**
     * Always the same two runtime permission names: coarse location and phone state.
     */
    fun requiredPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
        )
    }

    fun signOut() {
        // Delegates to userRepository only. The screen state and form maps held here are not
        // cleared.
        userRepository.signOut()
    }

}
