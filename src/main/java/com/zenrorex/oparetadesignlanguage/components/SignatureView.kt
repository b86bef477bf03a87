/*
 * Wraps a SignaturePad drawing view for Compose, connecting its signing events to callbacks and to
 * Compose focus. The factory builds the pad once and seeds any initial bitmap. The update block
 * then reinstalls the listener, applies a pending clear and sets the pen color. Starting a stroke
 * requests focus through the shared FocusRequester, so the focus change reaches the caller through
 * onFocusChanged.
 */
package com.zenrorex.oparetadesignlanguage.components

import android.graphics.Bitmap
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.velsavio.signaturepad.views.SignaturePad

@Composable
fun SignatureView(
    clearView: Boolean,
    modifier: Modifier = Modifier,
    onUpdateSignature: (Bitmap?) -> Unit,
    onSignedListener: SignaturePad.OnSignedListener? = null,
    signatureColor: Color = CustomTheme.colors.textColor,
    onFocusChanged: (Boolean) -> Unit,
    initialBitmap: Bitmap? = null,
    onClearSignature: () -> Unit = {},
    signatureView: @Composable (BoxScope.() -> Unit)? = null
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }

    // Remembered, so onFocusChanged gets the same lambda on each recomposition.
    val onFocusChange = remember(onFocusChanged) {
        { state: FocusState -> onFocusChanged(state.hasFocus) }
    }

    // onFocusChanged sits before focusTarget, so it reports the focus state of the node that
    // onStartSigning focuses.
    val focusModifier = modifier
        .onFocusChanged(onFocusChange)
        .focusRequester(focusRequester)
        .focusTarget()
        .focusable(interactionSource = interactionSource)

    // update runs again when inputs it reads change; while clearView stays true, each of those
    // runs clears the pad again.
    AndroidView(
        modifier = focusModifier,
        factory = { context ->
            SignaturePad(context, null).apply {
                // This runs only when the view is first created, so a later initialBitmap value
                // does not redraw the pad.
                initialBitmap?.let { setSignatureBitmap(it) }
            }
        },
        update = { signaturePadView ->
            if (onSignedListener != null) {
                // A caller-supplied listener fully replaces the built-in one, so
                // onUpdateSignature, onClearSignature and the focus request are then not triggered
                // here.
                signaturePadView.setOnSignedListener(onSignedListener)
            } else {
                signaturePadView.setOnSignedListener(object : SignaturePad.OnSignedListener {
                    override fun onStartSigning() {
                        focusRequester.requestFocus()
                    }
                    override fun onSigned() {
                        // Each finished stroke sends the pad's whole current bitmap.
                        onUpdateSignature(signaturePadView.signatureBitmap)
                    }
                    override fun onClear() {
                        onClearSignature()
                    }
                })
            }

            if (clearView) signaturePadView.clear()
            signaturePadView.setPenColor(signatureColor.toArgb())
        }
    )

    // Optional extra content goes in its own Box after the pad, not inside the native view.
    signatureView?.let {
        Box(contentAlignment = Alignment.TopStart) { it() }
    }
}
