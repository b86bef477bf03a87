/*
 * Handles camera permission for Compose. requestCameraPermission passes the permission to an
 * activity-result launcher, and checkPermissionResult reports whether it is granted yet.
 */
package com.zenrorex.oparetadesignlanguage.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun requestCameraPermission(activity: Activity,
                            permission:String,
                            launcher: ManagedActivityResultLauncher<String, Boolean>
) {

    val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
        activity, permission)

    // When a rationale should be shown, this logs it; the permission is requested either way.
    if (shouldShowRequestPermissionRationale) {
        Log.i("Camera()", "Show camera permissions dialog")
    }
    launcher.launch(permission)

}

/**
 * Returns true when the permission is not granted, so a true result means a request is still
 * needed.
 */
fun checkPermissionResult(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(
        context,
        permission
    ) != PackageManager.PERMISSION_GRANTED
