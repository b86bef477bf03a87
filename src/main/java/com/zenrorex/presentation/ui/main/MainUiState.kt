/*
 * Represents the main screen's state as initial, loading, a loaded route list, or an error
 * message.
 */
package com.zenrorex.presentation.ui.main

import com.zenrorex.data.models.NavRoutes

sealed interface MainUiState {
    data object Initial : MainUiState
    data object Loading : MainUiState
    data class Success(val screenRoutes: List<NavRoutes>) : MainUiState
    /**
     * The error case is an inline class wrapping only its message.
     */
    @JvmInline
    value class Error(val message: String) : MainUiState
}
