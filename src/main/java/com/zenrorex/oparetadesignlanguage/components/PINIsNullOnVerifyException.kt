package com.zenrorex.oparetadesignlanguage.components

/**
 * Exception thrown when the PIN to verify is null
 */
class PINIsNullOnVerifyException :
    Exception(
        "PIN to verify should not be null"
    )
