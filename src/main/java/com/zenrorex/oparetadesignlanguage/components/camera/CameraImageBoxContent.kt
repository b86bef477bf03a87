/*
 * Shows an image box that can host a live camera preview, a gallery picker and a camera capture
 * launcher, and floating buttons that animate whenever the stored image changes. The MutableState
 * holders given to the constructor (image value, hint text, component state, image URI) are shared
 * with the launcher callbacks and the button content, so a result from either launcher flows back
 * through these states and recomposes the box. Layers are drawn in a fixed order: preview first,
 * then buttons, then the caller's content, then a loading indicator sized to fill the box.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.components.LoadingComposable
import com.zenrorex.oparetadesignlanguage.utils.ComponentState

/**
 * Implementation of the embedded camera feature content within the image box.
 * Renders the camera preview and action buttons when appropriate.
 */
internal class CameraImageBoxContent(
    private val imageBitmap: MutableState<Any?>,
    private val embedCameraPreview: Boolean,
    private val lensFacing: Int,
    private val showFabControls: Boolean,
    private val content: @Composable BoxScope.() -> Unit,
    private val fileName: String,
    private val fileExtension: String,
    private val onValueChanged: () -> Unit,
    private val onPhotoTaken: (Bitmap) -> Unit,
    private val onCancel: () -> Unit,
    private val hintText: MutableState<String>,
    private val mState: MutableState<ComponentState>,
    private val onClearedButtonClick: () -> Unit,
    private val imageUri: MutableState<Uri>,
    private val onCameraButtonClicked: () -> Unit
) {

    /**
     * As an operator, an instance is called like a composable function, e.g.
     * `CameraImageBoxContent(...)()`. Reading `imageBitmap.value` here and below means any change
     * to the stored image triggers recomposition.
     */
    @Composable
    operator fun invoke() {
        ImageBox(
            value = imageBitmap.value
        ) {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current

            // `remember` keeps one controller across recompositions, so the preview and the button
            // content share the same camera session. Image capture is the only optional use case
            // enabled.
            val cameraController = remember {
                LifecycleCameraController(context).apply {
                    setEnabledUseCases(CameraController.IMAGE_CAPTURE)
                }
            }

            val modifier = Modifier.padding(10.dp)

            // Each launcher gets its own flag: `pickPhotoFabEnabled` goes to the gallery callback
            // and `takePhotoFabEnabled` to the camera callback. Both are also handed to the FAB
            // content.
            val pickPhotoFabEnabled = remember { mutableStateOf(true) }
            val takePhotoFabEnabled = remember { mutableStateOf(true) }
            // The capture file is created once on first composition and kept; later recompositions
            // reuse it instead of creating a new file.
            val file = remember {
                mutableStateOf(context.createImageFile(fileName, fileExtension))
            }
            // The content URI uses the authority `<packageName>.provider`. FileProvider throws
            // IllegalArgumentException if no provider with that authority is declared for the app.
            // This URI is given to both the camera callback and the button content.
            val takenImage = remember {
                mutableStateOf(
                    FileProvider.getUriForFile(
                        context, "${context.packageName}.provider", file.value
                    )
                )
            }

            // Camera preview view, placed below the FABs
            if (embedCameraPreview && imageBitmap.value == null) {
                // The preview is shown only while embedding is on and no image is stored. Once a
                // value is set, the preview leaves composition and the image is shown instead.
                FullScreenCameraView(
                    controller = cameraController,
                    lifecycleOwner = lifecycleOwner,
                    modifier = Modifier.fillMaxSize(),
                    lensFacing = lensFacing
                )
            }

            if (showFabControls) {
                // Both launchers exist only in this branch. `PickVisualMedia` yields a nullable
                // Uri (null when the user backs out). `TakePicture` yields a Boolean telling
                // whether the photo was written to the URI it was launched with.
                val galleryLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.PickVisualMedia(),
                    onResult = galleryLauncherCallback(
                        context,
                        onValueChanged,
                        onPhotoTaken,
                        onCancel,
                        pickPhotoFabEnabled,
                        imageBitmap,
                        hintText,
                        mState
                    )
                )

                val cameraLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.TakePicture(),
                    onResult = cameraLauncherCallback(
                        context,
                        onValueChanged,
                        onPhotoTaken,
                        onCancel,
                        takePhotoFabEnabled,
                        takenImage,
                        imageBitmap,
                        hintText,
                        mState
                    )
                )

                // The resource string is used only as the animation's label, not as visible text.
                val contentDesc = stringResource(R.string.show_upload_fabs)
                // Keying on the stored image means the button set animates on each change, e.g.
                // from null to a captured bitmap and back after clearing. It is pinned to the
                // bottom end of the box.
                AnimatedContent(
                    targetState = imageBitmap.value,
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd),
                    label = contentDesc,
                    content = animatedFabContent(
                        this,
                        modifier,
                        imageBitmap,
                        onValueChanged,
                        onClearedButtonClick,
                        mState,
                        imageUri,
                        hintText,
                        galleryLauncher,
                        pickPhotoFabEnabled,
                        embedCameraPreview,
                        cameraController,
                        context,
                        cameraLauncher,
                        onCameraButtonClicked,
                        takePhotoFabEnabled,
                        onPhotoTaken,
                        takenImage
                    )
                )
            }

            // Content that goes on top of the image box
            Box {
                // Caller content is emitted after the preview and buttons, so it sits above them
                // in the Box's drawing order.
                content()
            }

            // Add loading spinner when processing
            LoadingComposable(
                state = mState.value.state,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
