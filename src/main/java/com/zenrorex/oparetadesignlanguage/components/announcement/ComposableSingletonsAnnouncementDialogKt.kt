/*
 * Holds two shared composable lambdas as reassignable singletons: one shows the localized OK
 * string as text, and one draws nothing.
 */
package com.zenrorex.oparetadesignlanguage.components.announcement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenrorex.zenrorexDesignLanguage.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:no-empty-file")
object ComposableSingletonsAnnouncementDialogKt {
    /**
     * The RowScope receiver lets this lambda fill any slot whose content runs inside a row.
     */
    internal var okLabel: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.ok))
        }

    internal var emptyContent: @Composable () -> Unit =
        {}
}
