package com.zenrorex.presentation.ui.main

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The dialog shown when a permission the app needs was denied. It reports its new visibility
 * (false) through [onDismiss] when closed.
 */
@Composable
fun ShowWarningDialog(visible: Boolean, onDismiss: (Boolean) -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = { onDismiss(false) },
        title = { ManagePermissionsTitle() },
        text = { ManagePermissionsBody() },
        confirmButton = {
            TextButton(onClick = { onDismiss(false) }) { ManagePermissionsButtonLabel() }
        },
    )
}
