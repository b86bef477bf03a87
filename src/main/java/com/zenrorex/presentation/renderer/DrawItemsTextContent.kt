/*
 * Renders one row of a text lazy column: the item at the index becomes a TextComponent's value,
 * laid out with the configuration's itemLayout. The extension function below builds this class and
 * invokes it in place.
 */
package com.zenrorex.presentation.renderer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenrorex.presentation.renderer.components.TextComponent

internal class DrawItemsTextContent(
    private val items: List<Any>,
    private val configuration: Configuration
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a String and the configuration a TextLazyColumnConfiguration, or the
        // casts throw.
        TextComponent(
            value = items[index] as String,
            configuration = (configuration as TextLazyColumnConfiguration).itemLayout
        )
    }
}

/** Draws item [index] of a text lazy column. */
@Composable
internal fun LazyItemScope.drawTextLazyColumnItem(items: List<Any>, configuration: Configuration, index: Int) =
    DrawItemsTextContent(items, configuration).invoke(this, index)
