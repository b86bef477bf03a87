package com.zenrorex.presentation.renderer

// Default key selector for lazy list items: no key is assigned.
internal object DrawItemsDefaultKeyNull : (Any?) -> Nothing? {
    /**
     * A null key makes the lazy list fall back to position-based item keys.
     */
    override fun invoke(it: Any?): Nothing? = null
}
