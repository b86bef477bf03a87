/*
 * Draws a numeric PIN pad and checks the entered PIN in one of three ways, chosen by the variant.
 * Digit buttons append to userInput, up to pinLength digits, and backspace removes the last one. A
 * row of dots shows how many digits are entered, and submit is enabled only when exactly pinLength
 * digits are present. DEFAULT passes the input straight to the callback, and VERIFY first compares
 * it with value. CHANGE steps through the states held in checkOldPinOnChange and newPinValue:
 * check the old PIN, set the new one, confirm it. The title and button label are derived from the
 * same state, so they always describe the step the next submit will run.
 */
package com.zenrorex.oparetadesignlanguage.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.atoms.whiteColor
import com.zenrorex.oparetadesignlanguage.theme.CustomTheme
import com.zenrorex.zenrorexDesignLanguage.R

/**
 * A composable function that represents an OTP (One-Time Password) input field.
 *
 * @param modifier The modifier to be applied to the OTP input field.
 * @param pinLength The length of the PIN.
 * @param value The PIN the user input is checked against. Can be null.
 * @param variant The variant of the OTP input. Can be DEFAULT, VERIFY or CHANGE.
 * @param onOTPInput Callback function to be invoked when the user inputs an OTP.
 */
@Composable
@Throws(PINIsNullOnVerifyException::class)
fun OTPInput(
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    value: String?,
    variant: OTPInputVariant,
    onOTPInput: (OTP: String) -> Unit
) {

    // This check runs during composition, before any state is remembered. CHANGE with a null value
    // is allowed and simply skips the old-PIN step.
    if (variant == OTPInputVariant.VERIFY && value == null) {
        throw PINIsNullOnVerifyException()
    }

    // Holds the digits typed so far. It never grows past pinLength, because both append lambdas
    // check the length first.
    val userInput: MutableState<String> = remember { mutableStateOf("") }

    // An empty string means no error; only a non-empty value is rendered below the dots.
    val otpError: MutableState<String> = remember { mutableStateOf("") }

    // Stays true while CHANGE is still in its old-PIN phase. It turns false once the old PIN
    // matches, or straight away on the first submit when value is null.
    val checkOldPinOnChange = remember {
        mutableStateOf(true)
    }

    // Stays blank until the first new PIN is submitted in CHANGE, then holds it so the
    // confirmation entry can be compared against it.
    val newPinValue: MutableState<String> = remember { mutableStateOf("") }

    // Preparing required error messages
    val wrongPINError = stringResource(id = R.string.error_wrong_pin)
    // Both messages are resolved here because stringResource is composable and cannot be called
    // inside the onSubmit lambda; they are passed in as remember keys.
    val pinsNotMatchingError = stringResource(id = R.string.error_pins_not_matching)

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Preparing required labels
        val title = when (variant) {
            OTPInputVariant.DEFAULT -> "Enter your $pinLength digit pin."
            OTPInputVariant.VERIFY -> stringResource(id = R.string.text_verify_pin)
            OTPInputVariant.CHANGE -> {
                // These branches are checked in the same order as onSubmit's CHANGE branches, so
                // the title names the step the next submit will actually take.
                if (checkOldPinOnChange.value && value == null) {
                    stringResource(id = R.string.text_set_new_pin)
                } else if (checkOldPinOnChange.value) {
                    stringResource(id = R.string.text_enter_old_pin)
                } else if (newPinValue.value.isBlank()) {
                    stringResource(id = R.string.text_set_new_pin)
                } else {
                    stringResource(id = R.string.text_confirm_new_pin)
                }
            }
        }

        AppBodyText(text = title)

        // Pin character
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp, horizontal = 0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Fills a dot for each digit entered. For example, with pinLength 4 and userInput
            // "12", dots 1 and 2 are filled and dots 3 and 4 are empty.
            for (i in 1..pinLength) {
                PinCharacter(characterEntered = i <= userInput.value.length)
            }
        }

        if (otpError.value.isNotEmpty()) {
            SmallText(
                text = otpError.value,
                color = MaterialTheme.colorScheme.error
            )
        }

        // Input button
        for (n in 0 until 3) {
            // n = 0, 1, 2 gives row offsets 0, 3, 6, so the rows show buttons 1–3, 4–6 and 7–9.
            val row: Int = n * 3
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                for (i in 1..3) {
                    // Keyed on pinLength so the length cap stays current. userInput is read
                    // through its MutableState when the lambda runs, so the lambda sees the latest
                    // text; String + Int appends the digit's decimal form.
                    val onNumber: (Int) -> Unit = remember(pinLength) {
                        {
                            if (userInput.value.length < pinLength) userInput.value =
                                userInput.value + it
                        }
                    }
                    NumericButton(number = row + i, onClick = onNumber)
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // This spacer has the same size as a button, which places 0 in the middle column under
            // 8.
            Spacer(
                modifier = Modifier
                    .size(64.dp)
                    .padding(4.dp)
            )
            val onZero: (Int) -> Unit = remember(pinLength) {
                {
                    if (userInput.value.length < pinLength) userInput.value =
                        userInput.value + it
                }
            }
            NumericButton(number = 0, onClick = onZero)
            // Does nothing when the input is empty, so substring never gets a negative end index.
            val onBackspace: () -> Unit = remember {
                {
                    if (userInput.value.isNotEmpty()) userInput.value =
                        userInput.value.substring(0, userInput.value.length - 1)
                }
            }
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .padding(4.dp)
                    .clickable(
                        onClick = onBackspace
                    ),
                contentAlignment = Alignment.Center
            ) {
                BackspaceDeleteIcon()
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Submit button
        val buttonLabel = when (variant) {
            OTPInputVariant.DEFAULT -> "Submit"
            OTPInputVariant.VERIFY -> stringResource(id = R.string.text_verify)
            OTPInputVariant.CHANGE -> {
                if (checkOldPinOnChange.value && value == null) {
                    stringResource(id = R.string.text_set)
                } else if (checkOldPinOnChange.value) {
                    stringResource(id = R.string.text_verify)
                } else if (newPinValue.value.isBlank()) {
                    stringResource(id = R.string.text_set)
                } else {
                    stringResource(id = R.string.text_confirm)
                }
            }
        }

        // Recomputed whenever the input changes. For example, with pinLength 4, "123" gives false
        // and "1234" gives true.
        val isActive = remember(pinLength, userInput.value) {
            userInput.value.length == pinLength
        }

        // The MutableState objects are not keys, because their values are read when the button is
        // clicked. Only the plain values captured by the lambda need to trigger a rebuild.
        val onSubmit = remember(onOTPInput, variant, value, wrongPINError, pinsNotMatchingError) {
            {

                when (variant) {
                    OTPInputVariant.DEFAULT -> onOTPInput(userInput.value)
                    OTPInputVariant.VERIFY -> {
                        if (userInput.value == value) {
                            otpError.value = ""
                            onOTPInput(userInput.value)
                        } else clearUserInputAndSetOTPError(userInput, otpError, wrongPINError)
                    }

                    OTPInputVariant.CHANGE -> {
                        // No old PIN exists, so the first entry becomes the new PIN directly. The
                        // next submit then falls through to the confirmation branch.
                        if (checkOldPinOnChange.value && value == null) {
                            newPinValue.value = userInput.value
                            checkOldPinOnChange.value = false
                            // Called without a message, so this clears the input and any shown
                            // error for the next step.
                            clearUserInputAndSetOTPError(userInput, otpError)
                        } else if (checkOldPinOnChange.value) {
                            if (userInput.value == value) {
                                checkOldPinOnChange.value = false
                                clearUserInputAndSetOTPError(userInput, otpError)
                            } else {
                                // The flow stays in the old-PIN phase, so the user must re-enter
                                // the old PIN.
                                checkOldPinOnChange.value = true
                                clearUserInputAndSetOTPError(userInput, otpError, wrongPINError)
                            }
                        } else if (newPinValue.value.isBlank()) {
                            // Stores the first new-PIN entry; the following submit is compared
                            // against it.
                            newPinValue.value = userInput.value
                            clearUserInputAndSetOTPError(userInput, otpError)
                        } else {
                            if (userInput.value == newPinValue.value) {
                                otpError.value = ""
                                onOTPInput(userInput.value)
                            } else {
                                // newPinValue is kept, so after a mismatch the user retries only
                                // the confirmation against the same new PIN.
                                clearUserInputAndSetOTPError(
                                    userInput,
                                    otpError,
                                    pinsNotMatchingError
                                )
                            }
                        }
                    }
                }
            }
        }

        LargeFilledButton(
            onClick = onSubmit,
            enabled = isActive
        ) {
            LargeButtonLabel(
                modifier = Modifier.padding(4.dp),
                text = buttonLabel,
                color = whiteColor
            )
        }
    }
}

/**
 * Draws a stroked ring centred in a 32.dp canvas. The radius and stroke width are in pixels, not
 * dp, so the ring's size relative to the canvas varies with screen density.
 */
@Composable
fun DrawRingShape(modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.primary) {
    Canvas(
        modifier = modifier
            .size(32.dp)
    ) {
        drawCircle(
            color = color,
            radius = 32f,
            style = Stroke(5f)
        )
    }
}

/**
 * Draws the filled counterpart of DrawRingShape, with the same centre and pixel radius.
 */
@Composable
fun DrawCircleShape(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Canvas(
        modifier = modifier
            .size(32.dp)
    ) {
        drawCircle(
            color = color,
            radius = 32f
        )
    }
}

@Composable
private fun PinCharacter(modifier: Modifier = Modifier, characterEntered: Boolean) {
    // In dark theme an empty slot is an outline ring and a filled slot is a solid circle. In light
    // theme every slot is a solid circle, and only the colour separates entered from empty.
    if (isSystemInDarkTheme()) {
        if (characterEntered) {
            DrawCircleShape(modifier, MaterialTheme.colorScheme.primary)
        } else {
            DrawRingShape(modifier)
        }
    } else {
        val color = if (characterEntered) {
            MaterialTheme.colorScheme.primary
        } else {
            CustomTheme.colors.primaryLight
        }
        DrawCircleShape(color = color)
    }
}

@Composable
private fun NumericButton(modifier: Modifier = Modifier, number: Int, onClick: (i: Int) -> Unit) {
    // Binds this button's own digit, so the shared onClick receives the number pressed.
    val onPress = remember(onClick, number) {
        { onClick(number) }
    }
    Box(
        modifier = modifier
            .size(64.dp)
            .padding(4.dp)
            .clickable(
                onClick = onPress
            ),
        contentAlignment = Alignment.Center
    ) {
        LargeButtonLabel(text = number.toString(), color = MaterialTheme.colorScheme.onBackground)
    }
}

/**
 * Uses VERIFY with a non-null value so the preview does not hit the null-PIN exception.
 */
@Preview
@Composable
private fun OTPInputPreview() {
    OTPInput(value = "1234", variant = OTPInputVariant.VERIFY) {
    }
}

/**
 * Resets the input between steps or after a failure. The default empty error clears any message,
 * since an empty otpError is not displayed.
 */
private fun clearUserInputAndSetOTPError(
    userInput: MutableState<String>,
    otpError: MutableState<String>,
    error: String = ""
) {
    userInput.value = ""
    otpError.value = error
}
