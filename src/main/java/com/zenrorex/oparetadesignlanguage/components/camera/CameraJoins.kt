/*
 * Adapts the camera component's pieces to the shapes its content expects. Each internal function
 * forwards its arguments to an action, callback or content builder. Along the way it casts the
 * loosely typed MutableState<Any?> and MutableState<*> holders to the Bitmap and Uri states those
 * builders take. CameraPreview works the other way: it wraps plain values and change callbacks in
 * MutableState objects, so writes made inside the image box update a local copy and are reported
 * to the caller. ProfileCamera is the public entry. It picks the lens and the in-place preview
 * from the mode and the permission, and passes each photo on to the caller's callbacks.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.FitType
import com.zenrorex.oparetadesignlanguage.utils.toUri

// The camera component's buttons, callbacks and parts under the names its content calls them by.

internal val selectPhotoSemantics = PickButtonTestTags
internal val takePhotoSemantics = CaptureButtonTestTags
internal val rotatePhotoSemantics = ImageTestTags
internal val clearPhotoSemantics = ClearButtonTestTags

/**
 * The value PickImageAction builds is returned as the click handler itself, with no wrapper around
 * it.
 */
internal fun promptSelectPhoto(
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    mState: MutableState<ComponentState>,
    pickPhotoFabEnabled: MutableState<Boolean>,
): () -> Unit = PickImageAction(galleryLauncher, mState, pickPhotoFabEnabled)

/**
 * Generic casts are unchecked at run time because of erasure, so these casts cannot fail here. A
 * mismatched element type would only show up where a value is read as a Bitmap or Uri.
 */
@Suppress("UNCHECKED_CAST")
internal fun takePhoto(
    embedCameraPreview: Boolean,
    controller: LifecycleCameraController,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    onCameraButtonClicked: (() -> Unit)?,
    mState: MutableState<ComponentState>,
    takePhotoFabEnabled: MutableState<Boolean>,
    onPhotoTaken: ((Bitmap) -> Unit)?,
    onValueChanged: () -> Unit,
    imageBitmap: MutableState<Any?>,
    fileUri: MutableState<Uri?>,
): () -> Unit = CaptureAction(
    embedCameraPreview, controller, context, cameraLauncher, onCameraButtonClicked, mState, takePhotoFabEnabled,
    onPhotoTaken, onValueChanged, imageBitmap as MutableState<Bitmap?>, fileUri as MutableState<Uri>,
)

/** Rotates the image a quarter turn further than [angle] and reports the new angle. */
@Suppress("UNCHECKED_CAST")
internal fun rotatePhotoAction(
    angle: () -> Float,
    imageBitmap: MutableState<Any?>,
    onChangeValue: (Float) -> Unit,
): () -> Unit = {
    val rotated = mutableFloatStateOf(angle())
    RotateImageAction(rotated, imageBitmap as MutableState<Bitmap?>)()
    onChangeValue(rotated.floatValue)
}

/**
 * Only the bitmap holder needs a cast; imageUri already has the Uri? type that is passed on.
 */
@Suppress("UNCHECKED_CAST")
internal fun clearPhoto(
    onValueChanged: () -> Unit,
    onClearedButtonClick: (() -> Unit)?,
    imageUri: MutableState<Uri?>,
    imageBitmap: MutableState<Any?>,
    hintText: MutableState<String>,
    mState: MutableState<ComponentState>,
): () -> Unit = ClearImageAction(
    onValueChanged, onClearedButtonClick, imageUri, imageBitmap as MutableState<Bitmap?>, hintText, mState,
)

/**
 * The returned function takes a gallery result, which is a Uri or null. Unlike the functions
 * around it, it passes imageBitmap on without a cast.
 */
internal fun galleryLauncherCallback(
    context: Context,
    onValueChanged: () -> Unit,
    onPhotoTaken: (Bitmap) -> Unit,
    onCancel: () -> Unit,
    pickPhotoFabEnabled: MutableState<Boolean>,
    imageBitmap: MutableState<Any?>,
    hintText: MutableState<String>,
    mState: MutableState<ComponentState>,
): (Uri?) -> Unit = PickPhotoResultCallback(
    context, onValueChanged, onPhotoTaken, onCancel, pickPhotoFabEnabled, imageBitmap, hintText, mState,
)

/**
 * Shaped for the camera launcher's Boolean result. fileUri is star-projected here and is read as a
 * nullable Uri holder.
 */
@Suppress("UNCHECKED_CAST")
internal fun cameraLauncherCallback(
    context: Context,
    onValueChanged: () -> Unit,
    onPhotoTaken: (Bitmap) -> Unit,
    onCancel: () -> Unit,
    takePhotoFabEnabled: MutableState<Boolean>,
    fileUri: MutableState<*>,
    imageBitmap: MutableState<Any?>,
    hintText: MutableState<String>,
    mState: MutableState<ComponentState>,
): (Boolean) -> Unit = TakePhotoResultCallback(
    context, onValueChanged, onPhotoTaken, onCancel, takePhotoFabEnabled, fileUri as MutableState<Uri?>,
    imageBitmap, hintText, mState,
)

@Suppress("UNCHECKED_CAST")
internal fun animatedFabContent(
    imageBox: BoxScope,
    fabModifiers: Modifier,
    imageBitmap: MutableState<Any?>,
    onValueChanged: () -> Unit,
    onClearedButtonClick: (() -> Unit)?,
    mState: MutableState<ComponentState>,
    imageUri: MutableState<*>,
    hintText: MutableState<String>,
    galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    pickPhotoFabEnabled: MutableState<Boolean>,
    embedCameraPreview: Boolean,
    controller: LifecycleCameraController,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    onCameraButtonClicked: (() -> Unit)?,
    takePhotoFabEnabled: MutableState<Boolean>,
    onPhotoTaken: ((Bitmap) -> Unit)?,
    fileUri: MutableState<*>,
): @Composable AnimatedContentScope.(Any?) -> Unit {
    // Built once per call of animatedFabContent, outside the returned lambda, so every run of that
    // lambda reuses this one content.
    val content = CameraContent(
        imageBox, fabModifiers, imageBitmap, onValueChanged, onClearedButtonClick, mState,
        imageUri as MutableState<Uri?>, hintText, galleryLauncher, pickPhotoFabEnabled, embedCameraPreview,
        controller, context, cameraLauncher, onCameraButtonClicked, takePhotoFabEnabled, onPhotoTaken,
        fileUri as MutableState<Uri?>,
    )
    // this is the AnimatedContentScope receiver and bitmap is the target value being shown; both
    // are handed to the content.
    return { bitmap -> content(this, bitmap) }
}

/** The state's message as the camera's hint, in [hintColor]. */
@Composable
internal fun AnimatedVisibilityScope.CameraMessage(state: ComponentState, hintColor: Color) {
    // Fresh states are built from the arguments on every composition, so the hint always matches
    // the latest state and color. The result is invoked with this scope.
    CameraHintContent(mutableStateOf(state), mutableStateOf(hintColor))(this)
}

/** A state whose value is the latest one its owner passed, and whose writes go back to it. */
private class ForwardingState<T>(private val current: () -> T, private val write: (T) -> Unit) : MutableState<T> {
    /**
     * Nothing is stored here: every read calls current() and every write goes to write.
     */
    override var value: T
        get() = current()
        set(value) = write(value)

    /**
     * Lets val (value, setter) = state destructure it the same way as any MutableState.
     */
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = write
}

/**
 * The camera's image box: the picture (or the embedded preview), the pick, take, rotate and clear
 * buttons, and [content] on top. Every change goes back to the camera through its setters.
 */
@Composable
internal fun CameraPreview(
    imageBitmap: Any?,
    onImageBitmapChanged: (Any?) -> Unit,
    embedCameraPreview: Boolean,
    lensFacing: Int,
    showFabControls: Boolean,
    content: @Composable BoxScope.() -> Unit,
    fileName: String,
    fileExtension: String,
    onValueChanged: () -> Unit,
    onPhotoTaken: ((Bitmap) -> Unit)?,
    onCancel: (() -> Unit)?,
    hintText: String?,
    onStateChanged: (ComponentState) -> Unit,
    onClearedButtonClick: (() -> Unit)?,
    onUriChanged: (Uri?) -> Unit,
    onCameraButtonClicked: (() -> Unit)?,
) {
    // A write is read back at once (the picked photo is handed on right after it is stored); a
    // new value from the camera replaces it.
    val bitmap = remember(imageBitmap) { mutableStateOf(imageBitmap) }
    // Starts empty and is kept across recompositions; the caller learns of changes only through
    // onUriChanged.
    val uri = remember { mutableStateOf<Uri?>(null) }
    // Seeded from hintText on the first composition only, so a later hintText does not reset it.
    // Writes to it reach onStateChanged.
    val state = remember { mutableStateOf(ComponentState(com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum.DEFAULT, hintText)) }
    // Each wrapper updates the local state before notifying the caller, so a read right after a
    // write already sees the new value. Null callbacks become no-ops. The hint text is also
    // remembered without a key. The trailing () invokes the value that CameraImageBoxContent
    // returns.
    @Suppress("UNCHECKED_CAST")
    CameraImageBoxContent(
        imageBitmap = ForwardingState({ bitmap.value }) { bitmap.value = it; onImageBitmapChanged(it) },
        embedCameraPreview = embedCameraPreview,
        lensFacing = lensFacing,
        showFabControls = showFabControls,
        content = content,
        fileName = fileName,
        fileExtension = fileExtension,
        onValueChanged = onValueChanged,
        onPhotoTaken = onPhotoTaken ?: {},
        onCancel = onCancel ?: {},
        hintText = remember { mutableStateOf(hintText.orEmpty()) },
        mState = ForwardingState({ state.value }) { state.value = it; onStateChanged(it) },
        onClearedButtonClick = onClearedButtonClick ?: {},
        imageUri = ForwardingState({ uri.value }) { uri.value = it; onUriChanged(it) } as MutableState<Uri>,
        onCameraButtonClicked = onCameraButtonClicked ?: {},
    )()
}

/**
 * The camera of an image input: [mCameraMode] 0 is the profile photo (the front lens, previewed in
 * place once [isPermissionGranted]), 1 the plain camera (the camera app takes the photo).
 * [permissionsComposable] draws on top, so the permission prompt shows while it is needed. A photo
 * goes to [onPhotoTaken], and its saved file to [onSubmit].
 */
@Composable
fun ProfileCamera(
    modifier: Modifier = Modifier,
    value: Any? = null,
    shape: Shape = RoundedCornerShape(5.dp),
    fit: FitType = FitType.COVER,
    mCameraMode: Int,
    isPermissionGranted: Boolean,
    permission: String? = null,
    launcher: ManagedActivityResultLauncher<String, Boolean>? = null,
    permissionsComposable: @Composable () -> Unit,
    onPhotoTaken: ((Bitmap) -> Unit)? = null,
    onPrimaryClick: () -> Unit,
    onSubmit: ((Uri) -> Unit)? = null,
) {
    // Needed for bitmap.toUri. When onSubmit is null, the safe call skips evaluating its argument,
    // so the bitmap is converted only when onSubmit is set.
    val context = LocalContext.current
    // Any mode other than 0 uses the back lens and never embeds the preview; mode 0 embeds the
    // preview only once permission is granted. The camera button asks for the permission only
    // while it is not granted and both permission and launcher are set; otherwise the click does
    // nothing here.
    Camera(
        onValueChanged = onPrimaryClick,
        modifier = modifier,
        value = value,
        shape = shape,
        embedCameraPreview = mCameraMode == 0 && isPermissionGranted,
        lensFacing = if (mCameraMode == 0) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK,
        onPhotoTaken = { bitmap ->
            onPhotoTaken?.invoke(bitmap)
            onSubmit?.invoke(bitmap.toUri(context))
        },
        onCameraButtonClicked = { if (!isPermissionGranted && permission != null) launcher?.launch(permission) },
    ) {
        permissionsComposable()
    }
}
