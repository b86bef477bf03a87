package com.zenrorex.presentation.ui.appscreen

import androidx.activity.compose.ManagedActivityResultLauncher
import com.zenrorex.oparetadesignlanguage.utils.SystemTargetType

/**
 * Checks the target type and launches the corresponding system interaction.
 *
 * Only [SystemTargetType.PERMISSION] is handled: [systemIntent] is then expected to be a
 * [ManagedActivityResultLauncher] for permission requests, and it is launched with the
 * permission named by [src]. Any other target is ignored.
 *
 * @param target The identifier for the requested system service (e.g., "PERMISSION")
 * @param systemIntent The launcher used to invoke the system request and handle the result.
 * @param src The specific value passed to the launcher, such as a permission string.
 *
 * @see SystemTargetType
 */
internal fun launchSystemCall(
    target: String,
    systemIntent: Any?,
    src: String
) {
    // Exact, case-sensitive match; any other target returns without touching systemIntent, which
    // may then be null.
    if (target == SystemTargetType.PERMISSION.target) {
        // We know it's the permission type
        @Suppress("UNCHECKED_CAST")
        val launcher = systemIntent as ManagedActivityResultLauncher<String, Boolean>
        // Only the launcher class is checked at runtime, since its type arguments are erased; a
        // null systemIntent throws.
        launcher.launch(src)
    }
}
