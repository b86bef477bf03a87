/*
 * Shows the fixed subtitle text "Permission Needed" through the design-language SubTitleText
 * component.
 */
package com.zenrorex.presentation.ui.main

import androidx.compose.runtime.Composable

import com.zenrorex.oparetadesignlanguage.components.SubTitleText

@Composable
internal fun ManagePermissionsTitle() = SubTitleText(
    text = "Permission Needed"
)
