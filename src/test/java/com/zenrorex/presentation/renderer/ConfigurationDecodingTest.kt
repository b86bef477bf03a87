/*
 * Decodes screen-configuration JSON with the app's shared jsonInstance. It checks that every
 * component kind maps to its configuration class and that custom value formats (text styles, input
 * variants, percent dimensions, line heights) decode as expected. The every-type fixture comes
 * from test resources, and RendererTest draws the same file.
 */
package com.zenrorex.presentation.renderer

import com.zenrorex.data.datasources.jsonInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screen configurations as the app's own Json decodes them. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationDecodingTest {

    @Test
    fun everyTypeDecodesWithItsCustomSerializers() {
        // Loaded from the test classpath. The !! makes a missing resource fail here, before any
        // decoding.
        val json = javaClass.getResource("/screens/every-type.json")!!.readText()
        // Decoding through the base Configuration serializer chooses the concrete class for each
        // node from its JSON. The cast fails if the root is not a screen.
        val screen = jsonInstance.decodeFromString(Configuration.serializer(), json) as ScreenConfiguration
        val column = ((screen.value as FormConfiguration).value as ColumnConfiguration)
        assertEquals(ColumnVariant.LAZY, column.variant)
        // Simple class names are compared as a set, so order and repeats in the fixture do not
        // matter, but any missing or extra kind fails.
        val kinds = column.value.map { it::class.simpleName }.toSet()
        assertEquals(
            setOf(
                "HeaderConfiguration", "TextConfiguration", "RowConfiguration", "BoxConfiguration", "GridConfiguration",
                "DividerConfiguration", "SpacerConfiguration", "InputConfiguration", "ImageConfiguration", "PinConfiguration",
                "SignatureConfiguration", "AnimationConfiguration", "VisibilityConfiguration", "WebConfiguration",
                "AnnouncementConfiguration", "TileConfiguration", "TextLazyColumnConfiguration", "TabLayoutConfiguration",
                "ButtonConfiguration", "BottomNavConfiguration",
            ),
            kinds,
        )
        // Index 1 is the fixture's title text, whose style must decode to bold weight and
        // underline.
        val title = column.value[1] as TextConfiguration
        assertEquals(androidx.compose.ui.text.font.FontWeight.Bold, title.textStyle!!.weight)
        assertEquals(androidx.compose.ui.text.style.TextDecoration.Underline, title.textStyle!!.decoration)
        // Every InputVariant value must appear at least once among the fixture's inputs.
        assertEquals(InputVariant.values().toSet(), column.value.filterIsInstance<InputConfiguration>().map { it.variant }.toSet())
        val spacer = column.value.single { it.id == "spacer" }
        assertEquals(true, spacer.style!!.width!!.isFillMaxWidth)
        assertEquals(8f, spacer.style!!.height!!.value)
    }

    @Test
    fun percentDimensionsAndLineHeightsDecode() {
        // 50% becomes a non-dp Dimension with value 50. Writing it back with dimensionToStr and
        // reading it again gives the same Dimension.
        assertEquals(Dimension(isDp = false, value = 50f), "50%".dimensionFromStr())
        assertEquals(Dimension(isDp = false, value = 50f), Dimension(isDp = false, value = 50f).dimensionToStr().dimensionFromStr())
        // The hyphenated line-height key in the JSON fills lineHeight.
        val style = jsonInstance.decodeFromString(TextStyleS.serializer(), """{"size": 14, "line-height": 20}""")
        assertEquals(20f, style.lineHeight!!.value)
    }
}
