/*
 * A web view element for the renderer: "web" is its serial name when a Configuration is
 * serialized, and its variant is read and written through WebViewVariantSerializer.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.oparetadesignlanguage.components.WebViewVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing variant defaults to URL and a missing value to an empty string.
 */
@SerialName("web")
@Serializable
data class WebConfiguration(
    override val id: String? = null,
    override val style: Style? = null,
    override val events: List<Event>? = null,
    @Serializable(with = WebViewVariantSerializer::class)
    val variant: WebViewVariant? = WebViewVariant.URL,
    val value: String? = "",
) : Configuration()
