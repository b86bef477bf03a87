/*
 * Shows a centered large button only while visible; its click hands the permission string to the
 * given result launcher. The grant or denial arrives in the callback that launcher was registered
 * with.
 */
package com.zenrorex.oparetadesignlanguage.components

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenrorex.oparetadesignlanguage.components.camera.ComposableSingletonsProfileCameraKt

/**
 * While [isVisible], a "Grant Permission" button that asks for [permission] through [launcher].
 */
@Composable
fun GrantPermission(
    context: Context,
    permission: String,
    isVisible: Boolean,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    modifier: Modifier = Modifier,
) {
    // Returning early leaves nothing in the composition, not even the Box, so a hidden button
    // takes no space.
    if (!isVisible) return
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LargeFilledButton(
            onClick = { launcher.launch(permission) },
            content = ComposableSingletonsProfileCameraKt.grantPermissionLabel,
        )
    }
}
