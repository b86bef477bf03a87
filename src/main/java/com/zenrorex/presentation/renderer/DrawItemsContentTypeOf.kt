/*
 * Maps a lazy-list index to the content type of its item, using the supplied contentType function.
 */
package com.zenrorex.presentation.renderer

internal class DrawItemsContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
