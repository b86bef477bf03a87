/*
 * Defines four composable icon lambdas, each drawing one drawable resource with a localized
 * content description and the theme's icon tint. Each val is created once on the object, so every
 * caller that reads it gets the same lambda instance.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenrorex.zenrorexDesignLanguage.R
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

/**
 * Shared icon lambdas used by the camera controls.
 */
internal object ComposableSingletonsCameraKt {
  /**
   * The tint is read from CustomTheme each time the lambda runs, so it follows the theme in scope
   * where the icon is drawn.
   */
  val rotateIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_rotate),
        contentDescription = stringResource(R.string.desc_rotate_icon),
        tint = CustomTheme.colors.iconColor
    )
  }

  /**
   * Same pattern as rotateIcon; only the drawable and description resources differ.
   */
  val cancelCameraIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_cancel_camera),
        contentDescription = stringResource(R.string.desc_cancel_camera_icon),
        tint = CustomTheme.colors.iconColor
    )
  }

  val cameraUploadIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_camera_upload),
        contentDescription = stringResource(R.string.desc_camera_upload_icon),
        tint = CustomTheme.colors.iconColor
    )
  }

  /**
   * Both resources are looked up at composition, so the description follows the current locale.
   */
  val cameraIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_camera),
        contentDescription = stringResource(R.string.desc_camera_icon),
        tint = CustomTheme.colors.iconColor
    )
  }
}
