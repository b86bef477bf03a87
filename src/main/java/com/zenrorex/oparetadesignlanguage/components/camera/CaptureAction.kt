/*
 * Handles a press of the capture button. It first marks the component as loading, then either
 * takes an in-memory photo from the embedded preview through the camera controller, or launches
 * the system camera to write into the file URI. The enabled flag works as a lock against
 * overlapping captures: CapturedImageCallback sets it back to true when a capture succeeds or
 * fails.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum
import android.graphics.Bitmap

internal class CaptureAction(
    private val embedCameraPreview: Boolean,
    private val controller: LifecycleCameraController,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val onCameraButtonClicked: (() -> Unit)?,
    private val mState: MutableState<ComponentState>,
    private val takePhotoFabEnabled: MutableState<Boolean>,
    private val onPhotoTaken: ((Bitmap) -> Unit)?,
    private val onValueChanged: () -> Unit,
    private val imageBitmap: MutableState<Bitmap?>,
    private val fileUri: MutableState<Uri>,
) : () -> Unit {
    override fun invoke() {
        // Loading is set before the flag check, so a press during a capture that is already
        // running still shows loading.
        mState.value =
            ComponentState(
                state = ComponentStateEnum.LOADING,
            )

        if (takePhotoFabEnabled.value) {
            if (embedCameraPreview) {
                // Cleared before takePhoto so that a second press cannot start another capture
                // before the callback runs.
                takePhotoFabEnabled.value = false
                takePhoto(
                    controller,
                    ContextCompat.getMainExecutor(context),
                    CapturedImageCallback(
                        onPhotoTaken = onPhotoTaken,
                        onValueChanged = onValueChanged,
                        imageBitmap = imageBitmap,
                        takePhotoFabEnabled = takePhotoFabEnabled,
                    ),
                )
            } else {
                takePhotoFabEnabled.value = false
                // With the TakePicture contract, the camera app writes the photo to the URI held
                // in fileUri.
                cameraLauncher.launch(fileUri.value)
            }
        }

        // Runs on every press, whether or not a capture was started.
        onCameraButtonClicked?.invoke()
    }
}
