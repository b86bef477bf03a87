/*
 * Lists the five states a component can be in, from default to editing.
 */
package com.zenrorex.oparetadesignlanguage.utils

enum class ComponentStateEnum {
    DEFAULT,
    SUCCESS,
    FAILED,
    LOADING,
    EDITING
}
