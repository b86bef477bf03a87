/*
 * Draws the refresh drawable as an icon tinted with the current Material3 theme's onSurface color.
 */
package com.zenrorex.presentation.ui.appscreen

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenrorex.R

/**
 * The null contentDescription makes the icon decorative, so accessibility services skip it.
 */
@Composable
internal fun ScreenConfigurationRendererIcon() = Icon(
    painter = painterResource(id = R.drawable.ic_refresh),
    contentDescription = null,
    tint = MaterialTheme.colorScheme.onSurface
)
