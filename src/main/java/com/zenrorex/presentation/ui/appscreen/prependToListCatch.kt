package com.zenrorex.presentation.ui.appscreen

import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.FlowCollector

// On error, fall back to the existing configuration
internal suspend fun FlowCollector<AppScreenUiState.Success>.prependToListCatch(
    configuration: Configuration
,
    it: Throwable
) {
    // The throwable is not inspected; the screen always receives a Success built from the given
    // configuration.
    emit(AppScreenUiState.Success(configuration))
}
