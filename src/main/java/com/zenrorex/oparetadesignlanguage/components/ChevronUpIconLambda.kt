/*
 * Zero-argument callback object whose invoke does nothing when called.
 */
package com.zenrorex.oparetadesignlanguage.components

internal object ChevronUpIconLambda : Function0<Unit> {
  override fun invoke() {
  }
}
