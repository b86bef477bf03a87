package com.zenrorex.oparetadesignlanguage.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.zenrorex.oparetadesignlanguage.utils.AppEnum
import com.zenrorex.oparetadesignlanguage.utils.ExtendedColors

/** The extended palette that [CustomTheme.colors] reads. */
val LocalExtendedColors = staticCompositionLocalOf<ExtendedColors> { zenrorexLightColors }

/** The text styles that [CustomTheme.appTypography] reads. */
val LocalTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The design language's theme for the app named by [themeId] (an [AppEnum] name): its Material
 * colour scheme and extended palette, light or dark as the system is, and the typography.
 */
@Composable
fun AppTheme(themeId: String, content: @Composable () -> Unit) {
    val app = AppEnum.valueOf(themeId)
    val dark = isSystemInDarkTheme()
    CompositionLocalProvider(
        LocalExtendedColors provides if (dark) extendedDarkColors(app) else extendedLightColors(app),
        LocalTypography provides AppTypography(),
    ) {
        MaterialTheme(colorScheme = if (dark) darkColors(app) else lightColors(app), content = content)
    }
}
