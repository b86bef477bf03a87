/*
 * Turns a list of declarative events from a rendered screen into calls on the renderer state.
 * handleEvents takes each event by its trigger. CLICK goes through handleClickEvent, which may
 * hand the event to a permission callback. CHANGE runs only when the supplied value matches the
 * event target as a regex, and the other listed triggers run at once. Every path ends in
 * performEventAction, which checks the view model's form state for FORM_INPUT events, sets or
 * clears the view model error, then maps each action type to one RendererState callback, in list
 * order.
 */
package com.zenrorex.presentation.renderer.events

import com.zenrorex.oparetadesignlanguage.utils.SystemTargetType
import com.zenrorex.presentation.renderer.Event
import com.zenrorex.presentation.renderer.EventActionType
import com.zenrorex.presentation.renderer.EventTrigger
import com.zenrorex.presentation.renderer.state.RendererState
import com.zenrorex.presentation.ui.appscreen.AppScreenViewModel

/**
 * Events are handled one by one in list order, and a null list does nothing. value is read only
 * for CHANGE events, and handlePermissionRequest only for CLICK events.
 */
fun handleEvents(
    events: List<Event>?,
    state: RendererState,
    viewModel: AppScreenViewModel,
    value: String? = null,
    handlePermissionRequest: ((Event) -> Unit)? = null
) {
    events?.forEach { event ->
        val eventType = event.trigger
        val eventTarget = event.target ?: ""
        when (eventType) {
            EventTrigger.CLICK -> handleClickEvent(event, state, viewModel, handlePermissionRequest)
            EventTrigger.CHANGE -> {
                // The whole value must match the target pattern, so with target "\d+" the value
                // "42" runs the actions and "4a" does not. A null value never runs them, and an
                // invalid pattern throws from the Regex constructor, which stops the remaining
                // events.
                if (value != null && Regex(eventTarget).matches(value)) {
                    performEventAction(event, state, viewModel)
                }
            }

            // LOAD, FOCUS, BLUR, FORM_INPUT, CANCEL, SYSTEM_INPUT and FETCH_DATA run with no extra
            // condition, and of these only FORM_INPUT triggers form validation. Triggers not
            // listed fall into the empty else and are dropped.
            EventTrigger.LOAD -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.FOCUS -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.BLUR -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.FORM_INPUT -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.CANCEL -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.SYSTEM_INPUT -> {
                performEventAction(event, state, viewModel)
            }

            EventTrigger.FETCH_DATA -> {
                performEventAction(event, state, viewModel)
            }

            else -> {

            }
        }
    }
}

// Specific handler for CLICK events, checking for permission flows
fun handleClickEvent(
    event: Event,
    state: RendererState,
    viewModel: AppScreenViewModel,
    handlePermissionRequest: ((Event) -> Unit)? = null
) {
    when {
        // An event with a permission action passes whole to the callback, which runs its actions
        // once. With no callback the event runs here, where its system calls are skipped.
        handlePermissionRequest != null && event.actions.any { it.target == SystemTargetType.PERMISSION.target } -> {
            // Delegate to the caller to handle permission
            handlePermissionRequest.invoke(event)
        }

        else -> {
            // Perform the actions directly, each once
            performEventAction(event, state, viewModel)
        }
    }
}

// Shared logic for performing actions associated with an event
fun performEventAction(
    event: Event,
    state: RendererState,
    viewModel: AppScreenViewModel,
    systemIntent: Any? = null
) {
    // Retrieve the form state from the viewModel
    val formState = viewModel.formState

    // With no form state, validation is skipped entirely.
    if (formState != null) {
        // Validate the form only for form input events
        val fieldsValid = if (event.trigger == EventTrigger.FORM_INPUT) formState.validate() else true

        if (!fieldsValid) {
            // If validation fails, set an error and return early
            viewModel.setError("Invalid input! Please check your input before proceeding")
            // Returning here skips every action of the event and leaves the error shown.
            return
        }
    }
    // Reached on success or when there is no form, so an earlier validation error is cleared
    // before any action runs.
    viewModel.setError(null)
    // Actions run in list order with no early exit, so every action of the event reaches the
    // state.
    event.actions.forEach { action ->
        when (action.type) {
            EventActionType.SHOW_SNACKBAR -> {
                state.onShowSnackbar(action.target)
            }

            EventActionType.RATE_US -> {
                state.onRateUs()
            }

            EventActionType.SHARE_APP -> {
                state.onShareApp(action.target)
            }

            EventActionType.OPEN_LINK -> {
                state.onOpenLink(action.src)
            }

            EventActionType.NAVIGATE_REVERSE -> {
                state.onNavigateReverse(viewModel.backNavRoute ?: "")
            }

            EventActionType.NAVIGATE -> {
                state.onNavigate(action.target)
            }

            EventActionType.NAVIGATE_REPLACE -> {
                state.onNavigateReplace(action.src)
            }

            EventActionType.FETCH_OPTIONS -> {
                state.onFetchOptions(action.target, action.src)
            }

            EventActionType.SYSTEM_CALL -> {
                // systemIntent defaults to null, and neither handleEvents nor handleClickEvent
                // passes one, so from those paths this branch does nothing.
                systemIntent?.let {
                    state.onSystemCall(
                        it,
                        action.src,
                        action.target
                    )
                }
            }

            EventActionType.UPLOAD -> {
                state.onUpload(action.target)
            }

            EventActionType.APPEND -> {
                // APPEND, PREPEND and SWAP pass the renderer's current arguments along with the
                // action's target and source.
                state.onAppendToComponentList(action.target, action.src, state.arguments)
            }

            EventActionType.PREPEND -> {
                state.onPrependToComponentList(action.target, action.src, state.arguments)
            }

            EventActionType.SHOW -> {
                state.onUpdateVisibility(action.target, true)
            }

            EventActionType.HIDE -> {
                state.onUpdateVisibility(action.target, false)
            }

            EventActionType.SWAP -> {
                state.onSwapComponent(action.target, action.src, state.arguments)
            }

            EventActionType.SUBMIT -> {
                // The whole form map from the view model is sent through an unchecked cast,
                // together with the action's source and target and the current arguments.
                state.onSubmit(
                    viewModel.stateMap.value as Map<String, Any>,
                    action.src,
                    action.target,
                    state.arguments
                )
            }

            EventActionType.SIGN_OUT -> {
                state.onSignOut()
            }

            EventActionType.SHOW_DEVICE_INFORMATION -> {
                state.onShowDeviceDetails()
            }
        }
    }
}
