/*
 * Maps each AsyncResult from a submit request to an AppScreenUiState and emits it downstream. Only
 * Success changes view-model state. Error and Empty keep the original screenData, so the screen is
 * redrawn with an error instead of going blank.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration

import kotlinx.coroutines.flow.FlowCollector

// On success the pending submit state is cleared and the back route updated before emitting.
class SubmitDataMapCollector<T>(
    private val collector: FlowCollector<AppScreenUiState>,
    private val viewModel: AppScreenViewModel,
    private val screenData: Configuration
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result: AsyncResult<*> = value as AsyncResult<*>

        // This is an expression without else, so these three branches must cover every subtype of
        // AsyncResult.
        val state: AppScreenUiState = when (result) {
            is AsyncResult.Success -> {
                viewModel.clearSubmitStateMap()
                // The back route comes from the newly returned Configuration, not from screenData.
                viewModel.updateBackNavRoute((result.data as Configuration).backNavigate)

                AppScreenUiState.Success(result.data as Configuration)
            }

            is AsyncResult.Error -> {
                // Error passes on the message carried by the result, while Empty uses a fixed
                // text.
                AppScreenUiState.ErrorWithConfigurations(
                    errorMessage = result.message,
                    screenData = screenData
                )
            }

            is AsyncResult.Empty -> {
                AppScreenUiState.ErrorWithConfigurations(
                    errorMessage = "Oops! No items found",
                    screenData = screenData
                )
            }
        }

        collector.emit(state)
    }
}
