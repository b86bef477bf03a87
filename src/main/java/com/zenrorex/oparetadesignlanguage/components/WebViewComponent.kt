/*
 * Displays web content by hosting an Android WebView inside a bordered white Compose surface of
 * fixed height. The caller's WebViewVariant says whether the string is an address to open or
 * markup to render. The factory builds and loads the WebView once for each value and variant pair.
 * The other parameters only shape the surrounding surface.
 */
package com.zenrorex.oparetadesignlanguage.components

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Sizes, padding and border width are plain Ints turned into dp, so height 500 gives a 500.dp box.
 */
@Composable
fun WebViewComponent(
    modifier: Modifier = Modifier,
    value: String,
    variant: WebViewVariant,
    borderWidth: Int = 1,
    borderColor: Color = MaterialTheme.colorScheme.onBackground,
    height: Int = 500,
    horizontalPadding: Int = 10,
    verticalPadding: Int = 10,
) {
    val mBorder = BorderStroke(borderWidth.dp, borderColor)

    // The height comes before the padding in the modifier chain, so the padding sits outside the
    // border and inside the fixed height: with the defaults, 500 minus 10 on top and bottom leaves
    // 480.dp within the border.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
            .padding(horizontal = horizontalPadding.dp)
            .padding(vertical = verticalPadding.dp)
            .verticalScroll(rememberScrollState()),
        color = Color.White,
        border = mBorder
    ) {
        // The page is loaded only inside this factory, when the WebView is created; another value
        // or variant creates a new WebView.
        key(variant, value) {
            AndroidView(factory = remember(variant, value) {
                { context: Context ->
                    val webview = WebView(context)
                    with(webview) {
                        // This is set before either load call, so even the first page loads with
                        // JavaScript off.
                        settings.javaScriptEnabled = false
                        when(variant) {
                            WebViewVariant.URL -> loadUrl(value)
                            // In this branch value is the markup itself, not an address, taken as
                            // plain text, so '#' and '%' stay as written.
                            WebViewVariant.HTML -> loadDataWithBaseURL(null, value, "text/html", "UTF-8", null)
                        }
                    }
                    webview
                }
            },
            modifier = Modifier.padding(10.dp),
            )
        }
    }


}
