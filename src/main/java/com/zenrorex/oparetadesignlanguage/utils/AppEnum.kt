/*
 * Names three app variants as a fixed enum with no added behaviour.
 */
package com.zenrorex.oparetadesignlanguage.utils

enum class AppEnum{
    ZENROREX,
    AFRIMONEY,
    MOBICOM
}
