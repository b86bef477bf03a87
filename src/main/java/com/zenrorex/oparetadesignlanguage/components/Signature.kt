/*
 * Draws a signature pad whose border colour follows a ComponentState and passes signature changes
 * back to the caller. It keeps one local flag, clearView, which goes to SignatureView: a null
 * bitmap or a press of the delete button sets it true, and a non-null bitmap sets it false. A
 * status message appears below the pad in the same colour as the border.
 */
package com.zenrorex.oparetadesignlanguage.components

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.oparetadesignlanguage.utils.ComponentState
import com.zenrorex.oparetadesignlanguage.utils.ComponentStateEnum

@Composable
fun Signature(
    modifier: Modifier = Modifier,
    signatureBitmap: Bitmap? = null,
    shape: Shape = RoundedCornerShape(5.dp),
    state: ComponentState = ComponentState(ComponentStateEnum.DEFAULT),
    borderColor: Color = CustomTheme.colors.primaryDark,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    signatureColor: Color = Color.Black,
    onSigned: (Bitmap?) -> Unit,
    onClear: () -> Unit,
) {
    // SUCCESS and FAILED use theme colours, so a FAILED state ignores the borderColor argument;
    // DEFAULT, LOADING and EDITING keep the caller's colour.
    val updatedBorderColor =
        when (state.state) {
            ComponentStateEnum.DEFAULT -> borderColor
            ComponentStateEnum.SUCCESS -> CustomTheme.colors.success
            ComponentStateEnum.FAILED -> CustomTheme.colors.error
            ComponentStateEnum.LOADING -> borderColor
            ComponentStateEnum.EDITING -> borderColor
        }
    // remember keeps the flag across recompositions, and its false start means SignatureView is
    // not told to clear on first composition.
    var clearView by remember {
        mutableStateOf(false)
    }

    Surface {
        Box(
            modifier =
                modifier
                    .clip(shape)
                    .border(BorderStroke(1.5.dp, updatedBorderColor), shape)
                    .background(backgroundColor),
        ) {
            // The update lambda forwards each bitmap to onSigned and then sets the flag, so a null
            // bitmap marks the view as cleared.
            SignatureView(
                clearView = clearView,
                modifier = Modifier.fillMaxSize(),
                onUpdateSignature = {
                    onSigned(it)
                    clearView = it == null
                },
                onFocusChanged = {},
                signatureColor = signatureColor,
                initialBitmap = signatureBitmap,
                onClearSignature = onClear,
            )

            // The delete button shows only in non-DEFAULT states, and a click both calls onClear
            // and sets clearView.
            if (state.state != ComponentStateEnum.DEFAULT) {
                SmallAppFab(
                    onClick = {
                        onClear()
                        clearView = true
                    },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                ) {
                    DeleteSmallIcon()
                }
            }

            // Placed last in the Box, it is drawn above the pad and the button.
            LoadingComposable(state = state.state, modifier = Modifier.fillMaxSize())
        }

        // The empty-string fallback only satisfies the type, since the text is shown only when the
        // message is non-null.
        AnimatedVisibility(visible = state.message != null) {
            SmallText(
                text = state.message ?: "",
                modifier = Modifier.padding(20.dp),
                color = updatedBorderColor
            )
        }
    }
}
