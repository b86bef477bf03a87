package com.zenrorex.oparetadesignlanguage.components.camera

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.zenrorex.oparetadesignlanguage.utils.rotateBitmap

internal class RotateImageAction(
    private val rotatedAngle: MutableFloatState,
    private val imageBitmap: MutableState<Bitmap?>,
) : () -> Unit {
    override fun invoke() {
        // Steps back by 90 degrees each press, starting over once past a full turn
        if (rotatedAngle.floatValue > -360) {
            rotatedAngle.floatValue -= 90f
        } else {
            rotatedAngle.floatValue = 0f
        }
        // Needs a bitmap to be set, or the !! throws. The bitmap already holds the earlier turns,
        // so each press turns it one more quarter.
        imageBitmap.value = imageBitmap.value!!.rotateBitmap(-90f)
    }
}
