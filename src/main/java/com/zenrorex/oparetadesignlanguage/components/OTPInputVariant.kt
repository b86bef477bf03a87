package com.zenrorex.oparetadesignlanguage.components

/**
 * The different variations of the OTP input
 */
enum class OTPInputVariant(val variant: String) {
    /**
     * Each variant holds the lowercase form of its constant name.
     */
    VERIFY("verify"),
    CHANGE("change"),
    DEFAULT("default")
}
