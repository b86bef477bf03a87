/*
 * Renders an image component chosen by `variant`. PROFILE and CAMERA both draw `ProfileCamera` and
 * share one camera-permission flag plus the launcher that updates it. URL draws `ImageBox`. The
 * flag holds whether the permission UI should show, and `ProfileCamera` receives its inverse as
 * `isPermissionGranted`, so a permission result from the launcher recomposes either camera branch.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.components.GrantPermission
import com.zenrorex.oparetadesignlanguage.utils.FitType
import com.zenrorex.oparetadesignlanguage.utils.checkPermissionResult

/**
 * `onValueChanged` is passed on as `onPrimaryClick` in both camera branches, and `value` is passed
 * to every rendering branch.
 */
@Composable
fun Image(
    variant: ImageVariant,
    onValueChanged: () -> Unit,
    onSubmit: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    onPhotoTaken: ((Bitmap) -> Unit)? = null,
    value: Any? = null,
    fit: FitType = FitType.COVER,
    id: String? = null,
    shape: Shape? = null
) {
    val context = LocalContext.current
    // The flag is seeded once from `checkPermissionResult` for CAMERA, and `remember` keeps it
    // across recompositions. After that, only the launcher callback below changes it.
    var isPermComposableVisible by remember {
        mutableStateOf(
            checkPermissionResult(
                context,
                Manifest.permission.CAMERA
            )
        )
    }
    val requestPermission =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // `it` is true when the user grants the permission, so the flag becomes false, the
            // permission UI is hidden and `ProfileCamera` sees `isPermissionGranted` true. A
            // denial sets the flag back to true.
            isPermComposableVisible = !it
        }

    when (variant) {
        ImageVariant.PROFILE -> {
            // Controller and lifecycle owner are set up here but not handed on
            val cameraController = remember {
                LifecycleCameraController(context).apply {
                    setEnabledUseCases(CameraController.IMAGE_CAPTURE)
                }
            }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Size is applied before padding, so the 300×300 dp box leaves 280×280 dp for content.
            // This branch also passes the permission string and the launcher, forces a circle
            // shape and forwards `onSubmit`.
            ProfileCamera(
                modifier = modifier
                    .width(300.dp)
                    .height(300.dp)
                    .padding(10.dp),
                value = value,
                shape = CircleShape,
                fit = fit,
                mCameraMode = 0,
                isPermissionGranted = !isPermComposableVisible,
                permission = Manifest.permission.CAMERA,
                launcher = requestPermission,
                permissionsComposable = {
                    GrantPermission(
                        context,
                        permission = Manifest.permission.CAMERA,
                        isPermComposableVisible,
                        requestPermission,
                        Modifier.fillMaxSize()
                    )
                },
                onPhotoTaken = onPhotoTaken,
                onPrimaryClick = onValueChanged,
                onSubmit = onSubmit
            )
        }

        // Full width, 300 dp tall and camera mode 1. `shape`, `fit`, the launcher and `onSubmit`
        // are not passed, so `ProfileCamera`'s own defaults apply to them.
        ImageVariant.CAMERA -> ProfileCamera(
            modifier = modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(10.dp),
            value = value,
            isPermissionGranted = !isPermComposableVisible,
            mCameraMode = 1,
            permissionsComposable = {
                GrantPermission(
                    context,
                    permission = Manifest.permission.CAMERA,
                    isPermComposableVisible,
                    requestPermission,
                    Modifier.fillMaxSize()
                )
            },
            onPhotoTaken = onPhotoTaken,
            onPrimaryClick = onValueChanged,
        )

        ImageVariant.URL -> {
            // A null `shape` falls back to `RectangleShape`.
            ImageBox(modifier, value, shape = shape ?: RectangleShape)
        }

        ImageVariant.LOAD_URL -> {

        }
    }
}
