/*
 * Maps a lazy-list index to the key of its item, using the supplied key function.
 */
package com.zenrorex.presentation.renderer

internal class DrawItemsKeyOf(
    private val key: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
