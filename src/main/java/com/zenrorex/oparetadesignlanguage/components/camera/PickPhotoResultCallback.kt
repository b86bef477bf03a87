/*
 * Handles the result of the photo picker. When a URI comes back, it decodes the chosen image into
 * imageBitmap and notifies listeners; when nothing was chosen, it runs onCancel. In both cases the
 * component state returns to DEFAULT with the current hint text.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

internal class PickPhotoResultCallback(
    private val context: Context,
    private val onValueChanged: () -> Unit,
    private val onPhotoTaken: ((Bitmap) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val pickPhotoFabEnabled: MutableState<Boolean>,
    private val imageBitmap: MutableState<Any?>,
    private val hintText: MutableState<String>,
    private val mState: MutableState<ComponentState>
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // Re-enabled first, so the button works again whether or not a photo was picked.
        pickPhotoFabEnabled.value = true
        if (uri != null) {
            imageBitmap.value = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            onValueChanged()
            onPhotoTaken?.invoke(imageBitmap.value as Bitmap)
        } else {

            onCancel?.invoke()
        }

        mState.value = ComponentState(ComponentStateEnum.DEFAULT, hintText.value)
    }

}
