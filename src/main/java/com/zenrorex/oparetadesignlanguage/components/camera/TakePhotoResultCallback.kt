/*
 * Handles the result of the camera capture launcher, which reports only whether capture succeeded.
 * The photo itself is read back from fileUri, which must still hold the URI the capture wrote to.
 * On success the image is decoded into imageBitmap and listeners are notified; otherwise onCancel
 * runs. Either way, the take-photo button is re-enabled and the component state resets to DEFAULT
 * with the current hint.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

internal class TakePhotoResultCallback(
    private val context: Context,
    private val onValueChanged: () -> Unit,
    private val onPhotoTaken: ((Bitmap) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val takePhotoFabEnabled: MutableState<Boolean>,
    private val fileUri: MutableState<Uri?>,
    private val imageBitmap: MutableState<Any?>,
    private val hintText: MutableState<String>,
    private val mState: MutableState<ComponentState>
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        takePhotoFabEnabled.value = true
        if (success) {
            imageBitmap.value = MediaStore.Images.Media.getBitmap(
                context.contentResolver,
                fileUri.value
            )
            onValueChanged()
            onPhotoTaken?.invoke(imageBitmap.value as Bitmap)
        } else {

            onCancel?.invoke()
        }

        mState.value = ComponentState(ComponentStateEnum.DEFAULT, hintText.value)
    }

}
