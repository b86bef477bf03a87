/*
 * Reads the extended colors and typography from composition locals at the caller's point in the
 * composition.
 */
package com.zenrorex.oparetadesignlanguage.theme

import androidx.compose.runtime.Composable
import com.zenrorex.oparetadesignlanguage.utils.ExtendedColors

object CustomTheme {
    val colors: ExtendedColors
        @Composable
        get() = LocalExtendedColors.current

    /**
     * Returns the nearest AppTypography provided above the caller, so composable code alone may
     * read it.
     */
    val appTypography: AppTypography
        @Composable
        get() = LocalTypography.current
}
