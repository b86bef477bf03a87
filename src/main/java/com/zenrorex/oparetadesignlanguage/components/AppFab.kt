/*
 * Wraps the three Material 3 floating action button sizes with circular shapes and preset colours,
 * passing arguments through to the matching Material composable. The large and small variants draw
 * flat by default, while the regular one sits 2 dp high. Only the large one caps its size, and
 * only the small one fixes its shape and elevation.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Defaults give a primary-coloured circle with white content and no shadow, each overridable by
 * the caller.
 */
@Composable
fun LargeAppFab(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  shape: Shape = CircleShape,
  containerColor: Color = MaterialTheme.colorScheme.primary,
  contentColor: Color = Color.White,
  elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
  content: @Composable () -> Unit
) {
  // The 77 dp ceiling is chained after the caller's modifier, so it limits the button inside
  // whatever constraints that modifier leaves.
  LargeFloatingActionButton(
    modifier = modifier.sizeIn(maxWidth = 77.dp, maxHeight = 77.dp),
    onClick = onClick,
    shape = shape,
    containerColor = containerColor,
    contentColor = contentColor,
    elevation = elevation,
    content = content
  )
}

@Composable
fun AppFab(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  shape: Shape = CircleShape,
  containerColor: Color = MaterialTheme.colorScheme.primary,
  contentColor: Color = Color.White,
  elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
  content: @Composable () -> Unit
) {
  // Arguments pass through unchanged; modifier gets no size cap here.
  FloatingActionButton(
    modifier = modifier,
    onClick = onClick,
    shape = shape,
    containerColor = containerColor,
    contentColor = contentColor,
    elevation = elevation,
    content = content
  )
}

/**
 * Unlike the other two, shape and elevation are not parameters, and the default colours are grey
 * rather than themed.
 */
@Composable
fun SmallAppFab(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  containerColor: Color = Color.LightGray,
  contentColor: Color = Color.DarkGray,
  content: @Composable () -> Unit
) {
  // Always circular with zero elevation, regardless of caller.
  SmallFloatingActionButton(
    modifier = modifier,
    onClick = onClick,
    containerColor = containerColor,
    contentColor = contentColor,
    shape = CircleShape,
    elevation = FloatingActionButtonDefaults.elevation(
      defaultElevation = 0.dp
    ),
    content = content
  )
}
