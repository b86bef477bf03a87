/*
 * Image upload state: Initial before any result, or Success holding the uploaded image's key and
 * URL.
 */
package com.zenrorex.presentation.ui.appscreen

sealed interface ImageUploadUiState {
    data object Initial : ImageUploadUiState

    data class Success(val imageKey: String, val url: String) : ImageUploadUiState
}
