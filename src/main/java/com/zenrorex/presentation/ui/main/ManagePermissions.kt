/*
 * Checks whether an activity holds every permission in a list.
 */
package com.zenrorex.presentation.ui.main

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class ManagePermissions(
    val activity: Activity,
    private val permissionsList: List<String>,
) {
    /**
     * Returns true only when every permission in the list is granted.
     */
    fun checkPermissions(): Boolean {
        val result: Int = isPermissionsGranted()
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * checkSelfPermission returns 0 when granted and -1 when denied, so the sum is 0 only if none
     * is denied; an empty list also gives 0.
     */
    private fun isPermissionsGranted(): Int {
        var counter = 0
        for (permission in permissionsList) {
            counter += ContextCompat.checkSelfPermission(activity, permission)
        }
        return counter
    }
}
