/*
 * Opens the system photo picker, limited to images, after marking the component as loading. The
 * pick flag is cleared before launching, so that repeated presses open only one picker while it is
 * false. The chosen URI, or null if the user cancels, arrives through the launcher's result
 * callback.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

internal class PickImageAction(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val mState: MutableState<ComponentState>,
    private val pickPhotoFabEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Loading is set on every press, even when the flag is false and the launch is skipped.
        mState.value = ComponentState(
            state = ComponentStateEnum.LOADING,
        )

        if (pickPhotoFabEnabled.value) {
            pickPhotoFabEnabled.value = false
            galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
        }
    }
}
