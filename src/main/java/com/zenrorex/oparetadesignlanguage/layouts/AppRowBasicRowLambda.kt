/*
 * Declares a file-private singleton callback whose invocation has no effect.
 */
package com.zenrorex.oparetadesignlanguage.layouts

private object AppRowBasicRowLambda : () -> Unit {
    override fun invoke() {}
}
