/*
 * Renders a camera field: an outer surface tinted by the component state holds an optional status
 * message and a bordered inner surface with the camera preview. The field owns the captured
 * bitmap, image URI, current state and hint colour, and hands the preview setter lambdas so the
 * preview can write back into them. Helpers build a timestamped file in the external cache
 * directory and start an in-memory capture through a CameraController.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor

@Composable
fun Camera(
    onValueChanged: () -> Unit,
    modifier: Modifier = Modifier,
    value: Any? = null,
    fileName: String = "photo",
    fileExtension: String = ".jpg",
    embedCameraPreview: Boolean = false,
    showFabControls: Boolean = true,
    uri: Uri? = null,
    shape: Shape = RoundedCornerShape(5.dp),
    onCameraButtonClicked: (() -> Unit)? = null,
    onClearedButtonClick: (() -> Unit)? = null,
    onPhotoTaken: ((Bitmap) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    borderStroke: BorderStroke = BorderStroke(
        width = 1.5.dp,
        color = CustomTheme.colors.primaryDark,
    ),
    state: ComponentState = ComponentState(
        state = ComponentStateEnum.DEFAULT,
        message = ""
    ),
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on state.message, so a new message from the caller replaces the hint.
    val hintText by remember(state.message) { mutableStateOf(state.message) }
    // Not keyed, so a different uri passed after the first composition is ignored; only the
    // preview's callback changes it.
    var imageUri by remember { mutableStateOf(uri) }
    // Keyed on value, so a new value from the caller discards any bitmap the preview stored.
    var imageBitmap by remember(value) { mutableStateOf(value) }
    // A new state object from the caller resets this, replacing whatever state the preview set
    // through its callback.
    var mState by remember(state) { mutableStateOf(state) }
    var hintColor by remember { mutableStateOf(Color.Unspecified) }

    // The success and failed branches pair a coloured background with white hint text; every other
    // state gets a transparent background and unspecified hint colour.
    val surfaceColor = when (mState.state) {
        ComponentStateEnum.SUCCESS -> {
            hintColor = Color.White
            CustomTheme.colors.success
        }

        ComponentStateEnum.FAILED -> {
            hintColor = Color.White
            CustomTheme.colors.error
        }

        else -> {
            hintColor = Color.Unspecified
            Color.Transparent
        }
    }

    Surface(
        modifier = modifier,
        shape = shape,
        color = surfaceColor,
        border = null
    ) {
        Column {
            // The message is shown whenever it is non-null, including the empty default message.
            AnimatedVisibility(visible = mState.message != null) {
                CameraMessage(state = mState, hintColor = hintColor)
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = shape,
                border = borderStroke
            ) {
                // Arguments are positional, so their order must match CameraPreview's parameters;
                // the three inline lambdas write back the bitmap, state and URI.
                CameraPreview(
                    imageBitmap,
                    { imageBitmap = it },
                    embedCameraPreview,
                    lensFacing,
                    showFabControls,
                    content,
                    fileName,
                    fileExtension,
                    onValueChanged,
                    onPhotoTaken,
                    onCancel,
                    hintText,
                    { mState = it },
                    onClearedButtonClick,
                    { imageUri = it },
                    onCameraButtonClicked
                )
            }
        }
    }
}

fun Context.createImageFile(fileName: String, fileExtension: String): File {
    // Locale.US keeps the digits and separators fixed, so "photo" and ".jpg" give a name shaped
    // like photo_yyyyMMdd_HHmmss.jpg.
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val imageFileName = "${fileName}_" + timestamp + fileExtension
    val photoFile: File = File(externalCacheDir, imageFileName)
    return File(photoFile.path)
}

fun takePhoto(
    controller: CameraController,
    executor: Executor,
    callback: ImageCapture.OnImageCapturedCallback
) {
    // The callback runs on the given executor and receives the image in memory; nothing is written
    // to a file here.
    controller.takePicture(executor, callback)
}
