/*
 * Shows an image cropped to fill its bounds and shaped by the given shape, with the caller's
 * content drawn over it. A null value or empty string shows a bundled placeholder drawable inside
 * a transparent Surface. Any other value becomes the model for Coil's AsyncImage, whose callbacks
 * update a loading flag.
 */
package com.zenrorex.oparetadesignlanguage.components.camera

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.zenrorex.zenrorexDesignLanguage.R

@Composable
fun ImageBox(
    modifier: Modifier = Modifier,
    value: Any?,
    shape: Shape = RectangleShape,
    content: @Composable BoxScope.() -> Unit = {}
){
    // Only the exact empty string counts as empty, so a blank string such as " " still goes to
    // AsyncImage.
    if (value == null || value == ""){
        Surface(
            modifier = modifier,
            shape = shape,
            color = Color.Transparent
        ) {
            Image(
                painter = painterResource(id = R.drawable.plchldr),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Declared after the Image, so the content is layered over the placeholder.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    } else {

        // Starts true and stays true until Coil reports success or error.
        var showLoading by remember {
            mutableStateOf(true)
        }

        Box(
            modifier = modifier
                .clip(shape),
            contentAlignment = Alignment.Center
        ) {
            AnimatedVisibility(visible = showLoading) {
            }
            // Both success and error clear the flag, so it ends false whether or not the image
            // loaded.
            AsyncImage(
                model = value,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                onLoading = { showLoading = true },
                onSuccess = { showLoading = false },
                onError = { showLoading = false }
            )
            // Called after AsyncImage, so the content draws on top and is centered by default.
            content()
        }
    }
}
