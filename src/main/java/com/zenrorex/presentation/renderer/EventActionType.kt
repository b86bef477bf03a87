/*
 * Lists the action kinds, each tied to the exact string used for it in serialized data;
 * EventActionTypeSerializer reads and writes that string instead of the constant name.
 */
package com.zenrorex.presentation.renderer

import kotlinx.serialization.Serializable

@Serializable(with = EventActionTypeSerializer::class)
enum class EventActionType(val type: String) {
    SWAP("swap"),
    PREPEND("prepend"),
    APPEND("append"),
    SHOW("show"),
    HIDE("hide"),
    SUBMIT("submit"),
    NAVIGATE("navigate"),
    NAVIGATE_REPLACE("navigate-replace"),
    NAVIGATE_REVERSE("navigate-reverse"),
    SYSTEM_CALL("system-call"),
    OPEN_LINK("open-link"),
    UPLOAD("upload"),
    FETCH_OPTIONS("fetch-options"),
    /**
     * This wire string uses an underscore, unlike most hyphenated kinds, so senders must match it
     * exactly.
     */
    SHOW_SNACKBAR("show_snackbar"),
    SIGN_OUT("sign-out"),
    RATE_US("rate-us"),
    SHARE_APP("share-app"),
    SHOW_DEVICE_INFORMATION("show_device_information")
}
