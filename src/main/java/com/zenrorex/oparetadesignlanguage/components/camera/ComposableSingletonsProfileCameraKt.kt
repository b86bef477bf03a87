/*
 * Defines four button-label lambdas with a RowScope receiver, so each fits wherever Row-scoped
 * content is expected. Each draws one fixed English text with a set color.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.zenrorex.oparetadesignlanguage.atoms.whiteColor
import com.zenrorex.oparetadesignlanguage.components.LargeButtonLabel
import com.zenrorex.oparetadesignlanguage.components.MediumButtonLabel

/**
 * Shared button label lambdas used by the profile camera.
 */
internal object ComposableSingletonsProfileCameraKt {
  /**
   * Uses the fixed whiteColor, which does not change with the theme.
   */
  val takePhotoLabel: @Composable RowScope.() -> Unit = {
    MediumButtonLabel(text = "Take photo", color = whiteColor)
  }

  /**
   * The primary color comes from MaterialTheme at composition, so it changes with the theme.
   */
  val retakePhotoLabel: @Composable RowScope.() -> Unit = {
    MediumButtonLabel(text = "Retake photo", color = MaterialTheme.colorScheme.primary)
  }

  val rotatePhotoLabel: @Composable RowScope.() -> Unit = {
    MediumButtonLabel(text = "Rotate photo", color = MaterialTheme.colorScheme.primary)
  }

  /**
   * This is the only label drawn with LargeButtonLabel; the other three use MediumButtonLabel.
   */
  val grantPermissionLabel: @Composable RowScope.() -> Unit = {
    LargeButtonLabel(text = "Grant Permission", color = whiteColor)
  }
}
