/*
 * Retrofit endpoints for server-driven UI: a screen Configuration is fetched or mutated at
 * whatever route the caller passes as @Url, with optional query parameters, and the navigation
 * route list comes from a fixed path.
 */
package com.zenrorex.data.network

import com.zenrorex.data.models.NavRoutes
import com.zenrorex.presentation.renderer.Configuration
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SDUIService {
    @GET
    suspend fun getUI(@Url route: String, @QueryMap queries: Map<String, String?>): Response<Configuration>

    @POST
    suspend fun mutateUI(@Url route: String,
                         @Body data: Map<String, String?>,
                         @QueryMap queries: Map<String, String?>): Response<Configuration>

    @GET("/nav-routes")
    suspend fun getRoutes(): Response<List<NavRoutes>>
}
