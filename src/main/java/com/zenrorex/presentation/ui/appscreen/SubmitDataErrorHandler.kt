/*
 * Reports a failure in the submit flow by logging the throwable with Timber. It then emits an
 * ErrorWithConfigurations state that keeps the current screen data.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class SubmitDataErrorHandler(
    private val screenData: Configuration,
) {

    suspend operator fun invoke(
        collector: FlowCollector<AppScreenUiState>,
        e: Throwable,
    ) {
        Timber.e(e, e.message)

        // The user always sees this fixed message; e.message only goes to the log.
        collector.emit(
            AppScreenUiState.ErrorWithConfigurations(
                errorMessage = "Oops! Something went wrong. Try again later",
                screenData = screenData,
            ),
        )
    }
}
