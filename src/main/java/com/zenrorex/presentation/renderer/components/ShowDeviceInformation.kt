/*
 * Builds a scrolling screen that shows the app name, the launcher icon and a list of label and
 * value rows. The rows cover the app version, build code, environment, and OS and device fields
 * read from android.os.Build. ShowDeviceInformation lays out the column and calls InfoComponent
 * once per row. Each row draws its text followed by a DividerComponent, the same grey rule used
 * under the title.
 */
package com.zenrorex.presentation.renderer.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zenrorex.R
import com.zenrorex.oparetadesignlanguage.atoms.grey1
import com.zenrorex.oparetadesignlanguage.components.SubTitleText
import com.zenrorex.oparetadesignlanguage.components.TitleText

@Composable
fun ShowDeviceInformation(modifier: Modifier = Modifier) {

    val context = LocalContext.current
    // The column fills the screen and scrolls, so the lower rows stay reachable on short screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            stringResource(id = R.string.app_name),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            align = TextAlign.Center
        )
        DividerComponent()

        Spacer(modifier = Modifier.height(14.dp))
        // The drawable is fetched again on each recomposition and handed to
        // rememberDrawablePainter for drawing.
        val drawable = context.resources.getDrawable(R.mipmap.ic_launcher_round)
        // A full-width Box is needed to center the icon, because the column aligns its children to
        // Start.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = rememberDrawablePainter(drawable = drawable),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        // Version, code and environment are fixed strings, while the rows below read live values
        // from Build.
        InfoComponent("App Version", "1.0.3")
        InfoComponent("App Code", "4")
        InfoComponent("Android Version", android.os.Build.VERSION.RELEASE)
        // SDK_INT is an integer API level, so it is turned into text for the row.
        InfoComponent("Android SDK", android.os.Build.VERSION.SDK_INT.toString())
        InfoComponent("Environment", "release")
        InfoComponent("Device Brand", Build.BRAND)
        InfoComponent("Manufacturer", Build.MANUFACTURER)
        InfoComponent("Device Model", Build.MODEL)
    }
}

@Composable
fun DividerComponent(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.height(2.dp), color = grey1
    )
}

@Composable
fun InfoComponent(label: String, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubTitleText(
            text = "$label : $value",
            modifier = Modifier
                .padding(16.dp)
        )

        DividerComponent()
    }
}
