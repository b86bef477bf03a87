/*
 * Lists event triggers, each mapped to its serialized string through EventTriggerSerializer;
 * form_input and perm_response use underscores while most others use hyphens.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = EventTriggerSerializer::class)
enum class EventTrigger(val trigger: String) {
    CLICK("click"),
    BLUR("blur"),
    FOCUS("focus"),
    CHANGE("change"),
    SWIPE("swipe"),
    LOAD("load"),
    SYSTEM_INPUT("system-input"),
    CANCEL("cancel"),
    UPLOAD_SUCCESS("upload-success"),
    FETCH_DATA("fetch-data"),
    FORM_INPUT("form_input"),
    PERMISSION_RESPONSE("perm_response"),
    BACK("back")
}
