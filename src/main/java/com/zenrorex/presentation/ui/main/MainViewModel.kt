/*
 * Loads screen routes into one observable UI state and can also load the current user. Creating
 * the view model starts a route load. Both route methods pass a repository call to one shared
 * loader. That loader runs the returned flow on the IO dispatcher and turns its start, each result
 * and any thrown error into a MainUiState, held in one MutableStateFlow and read through uiState.
 */
package com.zenrorex.presentation.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.repositories.AppScreenRepository
import com.zenrorex.data.repositories.UserRepository
import com.zenrorex.data.util.AsyncResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val appRepository: AppScreenRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Only syncScreenRoutes writes this, from IO coroutines; it starts at Initial.
     */
    private val _uiState = MutableStateFlow<MainUiState>(MainUiState.Initial)
    val uiState: StateFlow<MainUiState>
        get() = _uiState.asStateFlow()

    /**
     * Starts a route load at creation, so uiState leaves Initial without any call from the screen.
     */
    init {
        getScreenRoutes()
    }


    private fun syncScreenRoutes(
        getData: suspend () -> Flow<AsyncResult<List<NavRoutes>?>>,
    ) {
        // Each call starts its own coroutine, which is cancelled when the view model is cleared;
        // loads already running keep going, so the last write to the state wins.
        viewModelScope.launch(Dispatchers.IO) {
            getData()
                .onStart {
                    _uiState.value = MainUiState.Loading
                }
                .catch { ex ->
                    _uiState.value =
                        MainUiState.Error(ex.message ?: "Oops! Something Went Wrong")
                }
                .collect { result ->
                    when (result) {
                        is AsyncResult.Success -> {
                            // Null data becomes an empty list, so Success always carries a list.
                            _uiState.value = MainUiState.Success(result.data.orEmpty())
                        }

                        is AsyncResult.Error -> {
                            _uiState.value = MainUiState.Error(result.message)
                        }

                        is AsyncResult.Empty -> {
                            _uiState.value = MainUiState.Error(result.message)
                        }
                    }
                }
        }
    }

    fun refreshScreenRoutes() {
        syncScreenRoutes { appRepository.getScreenRoutesRemoteOnly() }
    }

    fun getScreenRoutes() {
        syncScreenRoutes { appRepository.getScreenRoutes() }
    }

    suspend fun getMeEntity() {
        userRepository.getUser()
    }

    /**
     * Runs once a signed-in user with the required permissions starts at "/redirect": loads the
     * current user, so the tracking profile and the stored agent uuid are up to date.
     */
    suspend fun startDestination() {
        getMeEntity()
    }


}
