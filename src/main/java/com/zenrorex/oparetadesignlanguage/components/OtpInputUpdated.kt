/*
 * Draws a PIN entry screen with a title, a row of dots, an optional error line, a ten-key pad with
 * a backspace key, and a submit button. The screen stores no digits itself. The caller owns
 * otpValue and receives each tapped digit, each clear tap and the submit tap through callbacks.
 * After the caller passes back a new value, the dots and the submit button's enabled state follow
 * it. PinCharacter draws one dot and NumericButton draws one key, and both are used only by
 * OTPInputUpdated.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenrorex.oparetadesignlanguage.atoms.whiteColor
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme

/**
 * pinLength sets both the number of dots drawn and the exact otpValue length at which submitting
 * becomes possible. The title and button label come from the two string resource ids.
 */
@Composable
fun OTPInputUpdated(
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    otpValue: String,
    onOtpDigitEntered: (Int) -> Unit, // Func to handle digit input
    onClearOtpDigit: () -> Unit,
    submitOtp: () -> Unit,
    pageTitleRes: Int,
    buttonLabelRes: Int,
    otpError: String? = null
) {


    // Kept across recreation, and computed again whenever the caller passes another otpError.
    val isErrorVisible = rememberSaveable(otpError) { mutableStateOf(otpError.isNullOrEmpty() == false) }
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        AppBodyText(
            text = stringResource(pageTitleRes),
        )


        // PIN input row, one dot per PIN character
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // A dot is filled when its index is below the value's length. With pinLength 4 and
            // otpValue "12", dots 0 and 1 are dark and dots 2 and 3 are light. A value longer than
            // pinLength fills every dot, and the extra characters get no dot.
            repeat(pinLength){
                index -> PinCharacter(isCharacterEntered = index < otpValue.length)
                }
        }
        // The flag is true only for a non-null, non-empty otpError, so an empty string shows no
        // error line.
        if(isErrorVisible.value)
            SmallText(
                text = otpError?: "",
                color = MaterialTheme.colorScheme.error
            )
        // Grid of number buttons (1-3, 4-6, 7-9, and 0)

        repeat(3){ i ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            repeat(3){
            // Digits are laid out row by row. For row i=1 and column j=2 the key is 1*3+2+1 = 6,
            // so the three rows hold 1-3, 4-6 and 7-9.
            j ->NumericButton(number = i * 3 + j + 1, onClick = onOtpDigitEntered)
            }
        }

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // This blank cell is the same 64dp size as a key, so with SpaceEvenly the 0 key lines
            // up under the middle column.
            Spacer(modifier = Modifier.size(64.dp).padding(4.dp))
            NumericButton(
                number = 0,
                onClick = onOtpDigitEntered
            )
            // The backspace key passes no digit. The caller's onClearOtpDigit decides what to
            // remove.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .padding(4.dp)
                    .clickable(onClick = onClearOtpDigit),
                contentAlignment = Alignment.Center
            ) {
                BackspaceDeleteIcon()
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The button is enabled only at exactly pinLength characters. With pinLength 4, a value of
        // 3 or 5 characters leaves it disabled.
        LargeFilledButton(onClick = submitOtp,
            enabled = otpValue.length == pinLength,
            content = {
                LargeButtonLabel(
                    modifier = Modifier.padding(4.dp),
                    text= stringResource(id = buttonLabelRes),
                    color = whiteColor
                )
            })

    }
}
@Composable
private fun PinCharacter(modifier: Modifier=Modifier, isCharacterEntered : Boolean ) {
    // Dark marks an entered position and light marks an empty one.
    val color = if(isCharacterEntered) CustomTheme.colors.primaryDark else CustomTheme.colors.primaryLight
    Box(
        modifier = modifier
            .size(32.dp)
            .background(color, CircleShape)
    )
}

@Composable
private fun NumericButton(
    modifier: Modifier=Modifier,
    number:Int, onClick:(Int)->Unit) {
    // Each key hands its own number to the shared callback, so one onOtpDigitEntered handler
    // serves all ten keys.
    Box(
        modifier = modifier
            .size(64.dp)
            .padding(4.dp)
            .clickable { onClick(number) },
        contentAlignment = Alignment.Center
    ) {
        LargeButtonLabel (
            text= number.toString(),
            color = MaterialTheme.colorScheme.onBackground,

            )
    }
}



/**
 * This preview renders OTPInput, not OTPInputUpdated, with a four-character value.
 */
@Preview(showBackground = true)
@Composable
private fun OTPInputPreview() {

    OTPInput(
        value = "1234"
        ,
        onOTPInput = {}
        , variant = OTPInputVariant.VERIFY
    )
}
