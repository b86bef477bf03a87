package com.zenrorex.data.util

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/** Names of the arguments that a route pattern declares as "{name}". */
private fun argNames(route: String): List<String> =
    Regex("\\{([^}]+)\\}").findAll(route).map { it.groupValues[1] }.toList()

/** Navigation arguments of a route pattern: optional strings, one per "{name}". */
fun findArgs(route: String): List<NamedNavArgument> = argNames(route).map { name ->
    navArgument(name) {
        type = NavType.StringType
        nullable = true
    }
}

/** The values that [arguments] holds for the arguments of the route pattern, by name; absent ones are left out. */
fun collectArgs(route: String, arguments: Bundle?): Map<String, String> =
    argNames(route).mapNotNull { name -> arguments?.getString(name)?.let { name to it } }.toMap()
