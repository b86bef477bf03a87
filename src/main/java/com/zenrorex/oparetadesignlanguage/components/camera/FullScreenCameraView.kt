/*
 * Hosts a CameraX PreviewView inside Compose, attaches the given controller to it and binds the
 * controller to the lifecycle owner with the requested lens.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

/**
 * Renders a full screen camera preview.
 */
@Composable
fun FullScreenCameraView(
    controller: LifecycleCameraController,
    lifecycleOwner: LifecycleOwner,
    modifier: Modifier = Modifier,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK
) {
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // All setup runs in `factory`, which runs only when the view is created. A later
                // change to `lensFacing` or `controller` is therefore not applied to an existing
                // view.
                this.controller = controller
                controller.bindToLifecycle(lifecycleOwner)
                controller.cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build()
            }
        },
        modifier = modifier
    )
}
