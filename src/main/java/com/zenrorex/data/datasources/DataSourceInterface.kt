/*
 * Declares the screen-data contract that local and remote sources share. Both return one route's
 * Configuration and the route list as Flows of AsyncResult. Local adds suspend save methods, and
 * Remote adds submitting form data to a route.
 */
package com.zenrorex.data.datasources

import com.zenrorex.data.models.NavRoutes
import com.zenrorex.data.util.AsyncResult
import com.zenrorex.presentation.renderer.Configuration
import kotlinx.coroutines.flow.Flow

interface DataSourceInterface {

    fun getRoute(
        route:String,
        query: Map<String, String?>
    ): Flow<AsyncResult<Configuration?>>

    fun getScreenRoutes() : Flow<AsyncResult<List<NavRoutes>?>>


    interface Local: DataSourceInterface{

        // Unlike saveScreenContent, this returns a List<NavRoutes>, so callers get a route list
        // back from the save.
        suspend fun saveScreenRoutes(
            screenRoutes : List<NavRoutes>
        ): List<NavRoutes>

        suspend fun saveScreenContent(
            route : String,
            content : String
        )
    }

    interface Remote: DataSourceInterface{
        fun submitData(
            route: String,
            data: Map<String, String?>,
            query: Map<String, String?>
        ): Flow<AsyncResult<Configuration?>>
    }

}
