/*
 * Bundles the renderer's action callbacks (navigation, submission, component list changes,
 * visibility, links, system calls, uploads, fetching options, snackbars, sign-out, rating,
 * sharing, device details) with its string arguments.
 */
package com.zenrorex.presentation.renderer.state

/**
 * As a data class, equality compares each lambda by reference, so instances built with fresh
 * lambdas are never equal.
 */
data class RendererState(
    val onNavigate: (String) -> Unit,
    val onNavigateReverse: (String) -> Unit,
    val onNavigateReplace: (String) -> Unit,
    val onSubmit: (Map<String, Any>, String, String, Map<String, String>) -> Unit,
    val onSwapComponent: (String, String, Map<String, String>) -> Unit,
    val onAppendToComponentList: (String, String, Map<String, String>) -> Unit,
    val onPrependToComponentList: (String, String, Map<String, String>) -> Unit,
    val onUpdateVisibility: (String, Boolean) -> Unit,
    val onOpenLink: (String) -> Unit,
    val onSystemCall: (Any, String, String) -> Unit,
    val onUpload: (String) -> Unit,
    val onFetchOptions: (String, String) -> Unit,
    val onShowSnackbar: (String) -> Unit,
    val onSignOut: () -> Unit,
    val onRateUs: () -> Unit,
    val onShareApp: (String) -> Unit,
    val onShowDeviceDetails: () -> Unit,
    val arguments: Map<String, String>
)
