package com.zenrorex.data.tracking

import org.json.JSONObject

/**
 * An interface which describes behavior of all different trackers.
 */
interface TrackerInterface {
    /**
     * This method is responsible for sending events to the analytics server based on which the
     * tracker is implemented.
     * @param [event] An instance of [Event].
     * @param [properties] A [JSONObject] instance containing properties of the event.
     */
    fun track(event: Event, properties: JSONObject?)

    /**
     * This is responsible for identifying the user and associate any events when identifying a user.
     * @param [id] An instance of [String].
     */
    fun identify(id: String?)

    /**
     * This is responsible for update user properties after initializing and identifying the user.
     * @param [profile] An instance of [JSONObject].
     */
    fun updateProfile(profile: JSONObject?)

    /**
     * This is responsible for set user properties after initializing and identifying the user.
     * @param [profile] An instance of [HashMap].
     */
    fun setUserProfile(profile:  HashMap<String, String?>)

    /**
     * This method flushes properties if there are any.
     */
    fun flush()
}
