/*
 * Two-value enum visible only within this module.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

internal enum class ProfileCameraState {
    DEFAULT, PHOTO_TAKEN
}
