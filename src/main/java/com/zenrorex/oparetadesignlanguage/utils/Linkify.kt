/*
 * Turns plain text into a Compose AnnotatedString whose web URLs, found by Android's Linkify, are
 * styled and tagged with a "URL" annotation; urlAt then reads that same tag back at a character
 * offset.
 */
package com.zenrorex.oparetadesignlanguage.utils

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun String.linkify(linkStyle: SpanStyle): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this)

    // Linkify scans a Spannable copy, and its offsets line up because the builder holds the
    // identical text.
    val spannable = SpannableString(this)
    Linkify.addLinks(spannable, Linkify.WEB_URLS)

    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    // With empty text or no URLs, spans is empty and the text returns unstyled.
    for (span in spans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)

        builder.addStyle(linkStyle, start, end)
        builder.addStringAnnotation("URL", span.url, start, end)
    }

    return builder.toAnnotatedString()
}

// Returns null when no URL annotation covers the position.
fun AnnotatedString.urlAt(position: Int, onFound: (String) -> Unit): Unit? =
    getStringAnnotations("URL", position, position)
        .firstOrNull()?.item?.let { url ->
            onFound(url)
        }
