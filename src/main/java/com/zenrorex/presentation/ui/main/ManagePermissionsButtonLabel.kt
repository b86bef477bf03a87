/*
 * Renders a fixed "Ok" button label, callable only inside a RowScope and coloured with the
 * androidx.compose.material theme's onSurface color.
 */
package com.zenrorex.presentation.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.zenrorex.oparetadesignlanguage.components.MediumButtonLabel

@Composable
internal fun RowScope.ManagePermissionsButtonLabel() =
    MediumButtonLabel(
        text = "Ok",
        color = MaterialTheme.colors.onSurface
    )
