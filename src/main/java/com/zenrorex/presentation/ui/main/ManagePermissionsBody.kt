/*
 * Shows one fixed line of body text saying that permission is required for the features.
 */
package com.zenrorex.presentation.ui.main

import androidx.compose.runtime.Composable

import com.zenrorex.oparetadesignlanguage.components.AppBodyText

@Composable
internal fun ManagePermissionsBody() = AppBodyText(
    text = "Permission is required for the features to work as expected"
)
