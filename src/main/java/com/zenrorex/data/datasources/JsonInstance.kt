package com.zenrorex.data.datasources

import kotlinx.serialization.json.Json

/**
 * The one Json the app decodes screen configurations with (Retrofit's converter, the local cache,
 * the built-in test screens). Keys the model does not declare are skipped; polymorphic
 * configurations are told apart by their "type" key.
 */
val jsonInstance: Json = Json {
    ignoreUnknownKeys = true
}

/**
 * The server path of a navigation [route]: the route without its argument template
 * ("/screen?id={id}" -> "/screen"); the argument values travel as query parameters.
 */
fun getRemoteRoutePath(route: String): String = route.substringBefore("?")
