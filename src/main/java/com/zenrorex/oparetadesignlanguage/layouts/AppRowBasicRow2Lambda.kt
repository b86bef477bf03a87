/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package com.zenrorex.oparetadesignlanguage.layouts

internal object AppRowBasicRow2Lambda : () -> Unit {
    override fun invoke() {}
}
