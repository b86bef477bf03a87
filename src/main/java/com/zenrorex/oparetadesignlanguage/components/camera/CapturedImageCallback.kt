/*
 * Receives the result of an in-memory CameraX capture. On success it stores the frame as a bitmap,
 * re-enables the capture button and notifies listeners. On error it only re-enables the button,
 * and any earlier bitmap stays in place.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState

class CapturedImageCallback(
    private val onPhotoTaken: ((Bitmap) -> Unit)?,
    private val onValueChanged: () -> Unit,
    private val imageBitmap: MutableState<Bitmap?>,
    private val takePhotoFabEnabled: MutableState<Boolean>,
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        super.onCaptureSuccess(image)
        imageBitmap.value = image.toBitmap()
        // The frame's buffer goes back to the camera once it is copied.
        image.close()
        takePhotoFabEnabled.value = true
        // The cast holds because imageBitmap was assigned a non-null bitmap three lines above.
        onPhotoTaken?.invoke(imageBitmap.value as Bitmap)
        onValueChanged()
    }

    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        takePhotoFabEnabled.value = true
    }
}
