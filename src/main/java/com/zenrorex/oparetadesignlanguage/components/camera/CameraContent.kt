/*
 * Draws the buttons that sit over the camera component's image, as the content lambda of an
 * AnimatedContent whose target value is the current image. With no image it shows a select-photo
 * button and a take-photo button in opposite bottom corners. With an image it shows a row of
 * rotate and clear buttons instead. Each button's action is built by promptSelectPhoto, takePhoto,
 * rotatePhotoAction or clearPhoto from the state holders passed in by the caller. Because of this,
 * those helpers and this content work on the same image, URI, hint, enable flags and component
 * state.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.zenrorex.oparetadesignlanguage.components.SmallAppFab
import com.zenrorex.oparetadesignlanguage.utils.ComponentState

/**
 * Implements the composable two-argument function type, so an instance can be passed directly as
 * AnimatedContent's content. imageBox is kept only to supply the outer BoxScope for aligning the
 * button row.
 */
internal class CameraContent(
    private val imageBox: BoxScope,
    private val fabModifiers: Modifier,
    private val imageBitmap: MutableState<Any?>,
    private val onValueChanged: () -> Unit,
    private val onClearedButtonClick: (() -> Unit)?,
    private val mState: MutableState<ComponentState>,
    private val imageUri: MutableState<Uri?>,
    private val hintText: MutableState<String>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val pickPhotoFabEnabled: MutableState<Boolean>,
    private val embedCameraPreview: Boolean,
    private val controller: LifecycleCameraController,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val onCameraButtonClicked: (() -> Unit)?,
    private val takePhotoFabEnabled: MutableState<Boolean>,
    private val onPhotoTaken: ((Bitmap) -> Unit)?,
    private val fileUri: MutableState<Uri?>
) : @Composable (AnimatedContentScope, Any?) -> Unit {

    /**
     * Branches on the animated target value bitmap rather than on imageBitmap.value, so each side
     * of a transition renders its own target. A value whose string form is blank, such as an empty
     * string, is treated the same as null.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, bitmap: Any?) {

        // Without an image, offer picking or taking a photo; otherwise offer rotating or clearing it
        if (bitmap == null || bitmap.toString().isBlank()) {
            // TopStart is only the default alignment, because each button below overrides it with
            // its own align modifier.
            Box(contentAlignment = Alignment.TopStart) {
                // The test tags here and on the other buttons give UI tests a stable handle for
                // each action.
                SmallAppFab(
                    promptSelectPhoto(
                        galleryLauncher,
                        mState,
                        pickPhotoFabEnabled
                    ),
                    modifier = fabModifiers
                        .align(Alignment.BottomStart)
                        .semantics(mergeDescendants = false, selectPhotoSemantics)
                        .testTag("camera_component_select_photo")
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }

                // takePhoto is given everything either capture route could use: the
                // embedCameraPreview flag, the preview controller, the camera launcher and
                // fileUri. It also gets the callbacks and state holders it updates.
                SmallAppFab(
                    takePhoto(
                        embedCameraPreview,
                        controller,
                        context,
                        cameraLauncher,
                        onCameraButtonClicked,
                        mState,
                        takePhotoFabEnabled,
                        onPhotoTaken,
                        onValueChanged,
                        imageBitmap,
                        fileUri
                    ),
                    modifier = fabModifiers
                        .align(Alignment.BottomEnd)
                        .semantics(mergeDescendants = false, takePhotoSemantics)
                        .testTag("camera_component_take_photo"),
                ) {
                    Icon(Icons.Default.Face, contentDescription = null)
                }
            }
        } else {
            // Row is not a BoxScope, so with(imageBox) borrows the outer box's scope to pin the
            // whole row to its bottom-end corner.
            Row(
                modifier = with(imageBox) { fabModifiers.align(Alignment.BottomEnd) },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {

                // The angle is remembered inside this branch, so it goes back to 0 whenever the
                // branch leaves composition, for example after the image is cleared and a new one
                // is set.
                var rotationValue by remember { mutableFloatStateOf(0f) }
                // Keyed on imageBitmap only. The angle is read and written through lambdas, so the
                // remembered action always sees the current rotation without being rebuilt on
                // every change.
                SmallAppFab(
                    remember(imageBitmap) {
                        rotatePhotoAction(
                            { rotationValue },
                            imageBitmap,
                            onChangeValue = { rotationValue = it }
                        )
                    },
                    modifier = fabModifiers
                        .semantics(mergeDescendants = false, rotatePhotoSemantics)
                        .testTag("camera_component_rotate_photo")
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }

                // imageUri and hintText are not keys, so the action keeps the holders it captured
                // on first build until one of the keyed values changes.
                SmallAppFab(
                    remember(imageBitmap, onValueChanged, onClearedButtonClick, mState) {
                        clearPhoto(
                            onValueChanged,
                            onClearedButtonClick,
                            imageUri,
                            imageBitmap,
                            hintText,
                            mState
                        )
                    }, modifier = fabModifiers
                        .semantics(mergeDescendants = false, clearPhotoSemantics)
                        .testTag("camera_component_clear_photo")


                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }

}
