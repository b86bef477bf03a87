package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Shared content lambdas used by the image box.
 */
internal object ComposableSingletonsImageBoxKt {
  // Empty box content
  val emptyContent: @Composable BoxScope.() -> Unit = {
  }

  /**
   * Spinner content for an AnimatedVisibility block; it appears and leaves with that block's
   * transitions.
   */
  val loadingSpinner: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator()
  }
}
