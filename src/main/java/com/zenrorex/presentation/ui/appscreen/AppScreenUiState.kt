/*
 * Lists the screen's states: Success, SubmittingData and ErrorWithConfigurations carry a
 * Configuration to render, Error carries only a message, and Loading and Idle carry nothing.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

sealed interface AppScreenUiState {
    data object Loading : AppScreenUiState
    data object Idle : AppScreenUiState
    data class Success(val screenData: Configuration) : AppScreenUiState
    @JvmInline
    value class Error(val errorMessage: String) : AppScreenUiState
    data class SubmittingData(val screenData: Configuration) : AppScreenUiState
    data class ErrorWithConfigurations(val errorMessage: String, val screenData: Configuration) : AppScreenUiState
}
