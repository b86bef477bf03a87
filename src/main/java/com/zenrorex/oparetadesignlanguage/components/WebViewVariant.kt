/*
 * Names the two ways WebViewComponent reads its value, each tagged lowercase.
 */
package com.zenrorex.oparetadesignlanguage.components

enum class WebViewVariant(
    val variant: String,
) {
    URL("url"),
    HTML("html")
}
