/*
 * Discards the current image by nulling both the URI and the bitmap holders. It then notifies the
 * value listener, runs the optional clear callback, and returns the component to its default state
 * with the current hint text as its message.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

internal class ClearImageAction(
    private val onValueChanged: () -> Unit,
    private val onClearedButtonClick: (() -> Unit)?,
    private val imageUri: MutableState<Uri?>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val hintText: MutableState<String>,
    private val mState: MutableState<ComponentState>,
) : () -> Unit {
    override fun invoke() {
        imageUri.value = null
        imageBitmap.value = null
        onValueChanged()

        onClearedButtonClick?.invoke()
        // Set after both callbacks, so this state replaces any state they assigned.
        mState.value =
            ComponentState(
                state = ComponentStateEnum.DEFAULT,
                message = hintText.value,
            )
    }
}
