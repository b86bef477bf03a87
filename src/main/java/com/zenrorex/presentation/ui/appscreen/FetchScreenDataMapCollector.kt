/*
 * Maps fetched results to screen states: a success updates the view model's back navigation route
 * and yields a success state, an error keeps its message, and an empty result becomes an error
 * state.
 */
package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.FlowCollector

internal class FetchScreenDataMapCollector<T : Any>(
    private val collector: FlowCollector<AppScreenUiState>,
    private val viewModel: AppScreenViewModel,
) : FlowCollector<AsyncResult<*>> {
    override suspend fun emit(value: AsyncResult<*>) {
        collector.emit(
            when (value) {
                is AsyncResult.Success<*> -> {
                    // Runs before the success state is emitted, so the back route is already set
                    // when collectors see it.
                    viewModel.updateBackNavRoute((value.data as Configuration).backNavigate)
                    AppScreenUiState.Success(value.data as Configuration)
                }

                is AsyncResult.Error -> AppScreenUiState.Error(value.message)
                is AsyncResult.Empty -> AppScreenUiState.Error("Oops! No items found")
            }
        )
    }
}
