/*
 * Builds a Compose Modifier from a Style and maps image fit values to design-language fit types.
 * The modifier is assembled in steps: padding, then a border or clip from the corner radii, then
 * width and height, each step chaining onto the previous one. Because padding comes first, it lies
 * outside the border, and the given width and height exclude it.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.zenrorex.oparetadesignlanguage.utils.FitType

fun Style.modifier(): Modifier {
    // A zero padding gives later steps a Modifier to chain onto without changing layout.
    var modifier = Modifier.padding(0.dp)

    /* Padding */
    padding?.apply {
        modifier =
            if (default != null) {
                modifier.padding(default.dpV())
            } else {
                val start = start?.dpV() ?: 0.dp
                val top = top?.dpV() ?: 0.dp
                val end = end?.dpV() ?: 0.dp
                val bottom = bottom?.dpV() ?: 0.dp
                modifier.padding(start = start, top = top, end = end, bottom = bottom)
            }
    }

    /* Border */
    if (borderWidth != null || borderColor != null || borderRadius != null) {
        val defaultRadius: Shape =
            if (borderRadius != null)
                with(borderRadius) {
                    val defaultRadius = default
                    // A default radius wins over per-corner ones: dp values become dp corners,
                    // others are raw pixel floats, and null counts as 0.
                    defaultRadius?.let {
                        if (defaultRadius.isDp) RoundedCornerShape(it.dpV())
                        else RoundedCornerShape(it.value ?: 0f)
                    }
                        ?: run {
                            val startRadius = start
                            val topRadius = top
                            val endRadius = end
                            val bottomRadius = bottom

                            // Corners without any dp value are taken as plain sizes
                            val noneDp =
                                listOf(startRadius, topRadius, endRadius, bottomRadius).none {
                                    it?.isDp == true
                                }
                            // A single corner marked dp sends all four corners through dpV(),
                            // including the unmarked ones.
                            if (noneDp)
                                RoundedCornerShape(
                                    startRadius?.value ?: 0f,
                                    topRadius?.value ?: 0f,
                                    endRadius?.value ?: 0f,
                                    bottomRadius?.value ?: 0f,
                                )
                            else
                                RoundedCornerShape(
                                    startRadius?.dpV() ?: 0.dp,
                                    topRadius?.dpV() ?: 0.dp,
                                    endRadius?.dpV() ?: 0.dp,
                                    bottomRadius?.dpV() ?: 0.dp,
                                )
                        }
                }
            else RectangleShape

        // With a width, the shape draws a border, using an unspecified color when none is given.
        // Without a width, the content is only clipped to the shape.
        modifier =
            if (borderWidth != null) modifier.border(borderWidth.dpV(), borderColor ?: Color.Unspecified, defaultRadius)
            else modifier.clip(defaultRadius)
    }

    /* Size */
    width?.apply {
        // Width either fills the parent or is fixed at its dp value.
        modifier = if (isFillMaxWidth) modifier.fillMaxWidth() else modifier.width(dpV())
    }
    height?.let {
        modifier =
            if (it.isFillMaxHeight) modifier.fillMaxHeight() else modifier.height(it.dpV())
    }

    return modifier
}

/**
 * Null and any unlisted fit default to CONTAIN.
 */
fun convertFit(fit: ImageFit?): FitType =
    when (fit) {
        ImageFit.COVER -> FitType.COVER
        ImageFit.CONTAIN -> FitType.CONTAIN
        ImageFit.WIDTH -> FitType.WIDTH
        ImageFit.HEIGHT -> FitType.HEIGHT
        else -> FitType.CONTAIN
    }
