/*
 * Turns a click Event into an action by passing it to performEventAction along with the state,
 * view model and permission launcher captured at construction.
 */
package com.zenrorex.presentation.renderer

import androidx.activity.compose.ManagedActivityResultLauncher

import com.zenrorex.presentation.renderer.events.performEventAction
import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel

internal class DrawOnClickEvent(
    private val state: RendererState,
    private val viewModel: AppScreenViewModel,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        // The permission launcher is passed as the systemIntent argument.
        performEventAction(
            event = event,
            state = state,
            viewModel = viewModel,
            systemIntent = requestPermissionLauncher
        )
    }
}
